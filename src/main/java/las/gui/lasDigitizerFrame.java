package las.gui;

import cmn.cmnLASCurveListStruct;
import cmn.cmnLASCurveStruct;
import cmn.cmnString;
import cmn.cmnStruct;

import gui.guiSearch;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import las.lasMap;

import las3.las3Constants;
import las3.las3Struct;
import las3.las3Utility;

import math.mathDigitizer;

import plot.plotDigitizerFrame;
import plot.plotDigitizerListStruct;
import plot.plotDigitizerStruct;
import plot.plotDigitizerUtility;

// ----------------------------------------------------------------
//	lasDigitizerFrame is a graphical user interface used to
//	digitize an existing LAS Log
// ----------------------------------------------------------------
public class lasDigitizerFrame extends JFrame implements ActionListener,Observer
{

	// communicate data to other modules
	private Observable	pNotifier				= null;
	/**
	 * Its sPath locates the standard tools XML in setData, so it must be non-null there.
	 */
	private cmnStruct	stStruct				= null;

	// set a main index constant
	public static final int	_MNEMONIC		= 0;
	public static final int _UNIT			= 1;
	public static final int _VALUE			= 2;
	public static final int _DESCRIPTION	= 3;
	public static final int _FORMAT			= 4;
	public static final int _ASSOCIATION	= 5;
	/**
	 * _MNEMONIC through _ASSOCIATION give the column order of the stLAS.sCurves header rows built
	 * in loadCurves, and _TOTAL counts them. Each Step 3 curve row is _TOTAL+2 = 8 entries wide.
	 */
	public static final int	_TOTAL			= 6;
	
	// communicate between system classes
	private  Observable		notifier		= null;
	
	// image file search
	private guiSearch		pFind			= null;
	
	// setup LAS Digitizer
	private String			sPath			= "";
	private String			sFile			= "";
	/**
	 * This is the combined point list sent to the image window. setPlotList and
	 * setNormalizedPlotList rebuild it.
	 */
	private plotDigitizerListStruct stList	= null;
	/**
	 * Two capture boxes: index 0 for track 1 and index 1 for track 2.
	 */
	private plotDigitizerListStruct stBoxes	= null;
	/**
	 * The last clicked point returned by the image window.
	 */
	private plotDigitizerStruct		stEdit	= new plotDigitizerStruct();
	
	// digitized LAS Logs - normalized
	private plotDigitizerListStruct []	stDataN	= null;
	
	// display current data values and results
	private lasTable				pTable		= null;
	private lasDigitizedListTable	pDigitTable	= null;
	private plotDigitizerFrame		pDigit		= null;
	
	// KGS file tools
	private lasLogToolsFrame		pTools		= null;

	// frame look and dimensions
	private int	iFrameX			= -1;
	private int	iFrameY			= -1;
	private int	iFrameWidth		= -1;
	private int	iFrameHeight	= -1;
	private int iControlWidth	= 600;
	private int iScreenWidth	= 0;
	private int iScreenHigh		= 0;

	// grid box capture area
	private static final int _AREA	= 0;
	private static final int _DATA	= 1;
	/**
	 * _AREA sends image clicks to the box corners, and _DATA sends them to the selected curve.
	 */
	private int	iCapture			= _AREA;
	
	// Capture regions
	private static final int _START_DEPTH	= 0;
	private static final int _END_DEPTH		= 1;
	private int					iDepth		= _START_DEPTH;
	private static final int _LEFT_AXIS		= 0;
	private static final int _RIGHT_AXIS	= 1;
	private int					iAxis		= _LEFT_AXIS;

	// select track area for computations
	private static final String []	AREA	= {"Track 1: Reference Track, i.e. Gamma Ray, Caliper, etc.",
											   "Track 2: Data Track, i.e. Resisity, Porosity, etc.     "};
	private static final String [][]AXIS	= {{"X1: "," Y1: ","X1': "," Y1': "},
											   {"X0: "," Y0: ","X0': "," Y0': "}};
	// Initialize
	private static final int _TRACK_1	= 0;
	private static final int _TRACK_2	= 1;
	/**
	 * The track chosen in Step 2. It selects the box that is edited and the height and width that
	 * are shown.
	 */
	private int	iTrack					= _TRACK_1;
	private double dStart				= 0.0;
	private double dEnd					= 0.0;
	private double dTotal				= 0.0;
	/**
	 * Pixel sizes of each track's box, from compute().
	 */
	private double []dHeight			= {0.0,0.0};
	private double []dWidth				= {0.0,0.0};
	
	// positions of the tracks
	private int [][]iBox			=		{{0,0,0,0},
											 {0,0,0,0}};
	/**
	 * These are indices into a track's corner list and into its iBox flag row: the start or end
	 * depth on the left or right axis. Each corner is {x, y}.
	 */
	private static final int _START_LEFT	=	0;
	private static final int _START_RIGHT	=	1;
	private static final int _END_LEFT	=	2;
	private static final int _END_RIGHT	=	3;
	
	// plot colors for the capture area border of each track
	private int [][]COLOR	=		{	{  0,200,200},	// Track 1
                                        {255,150,150},	// Track 2
										{200,  0,200}};

	// grid Log digitizing data entry
	public static final int	_ADD	= 0;
	public static final int	_MODIFY	= 1;
	/**
	 * In _MODIFY, Add replaces the row whose key was loaded by setCurve instead of appending.
	 */
	private int				iAction	= _ADD;		
	// KGS data file
	private cmnLASCurveStruct		stTools	= null;
	
	// LAS Logs
	private static final int _MAXIMUM_CURVES	= 15;

	// count digitized logs and current log
	private int				iLog				= -1;
	/**
	 * Row count of sCurves. It also bounds the loops over stData, stDataN and the curve radios.
	 */
	private int				iCurves				= 0;
	/**
	 * Rows 0 to iMinCurve-1 came from a LAS file. A nonzero value blocks removal, blocks new adds
	 * outside modify mode, and locks the sample step.
	 */
	private int				iMinCurve			= 0;

	// key to track selected logs
	private String			sKEY				= "0";
	
	// store data in an array
	private String [][]		sCurves				= null;	// [curves][track,mnem,description,unit,left,right,grid,key]
	
	// How far to wrap around from left to right for Fortner type logs
	private static final String []	WRAP	= {"Left Once","No Wrap","Right Once","Right"};
	/**
	 * How many scale widths to shift the data value: -1 for Left Once, 0 for none, 1 for Right
	 * Once, or the count typed for Right.
	 */
	private int						iWrap	= 0;
	
	// Color Curves and Digitizations
	private int [][]PT_COLOR		= {	{255,	 0,   0},	// Red
									    {  0,  255,   0},	// Green
									    {  0,    0, 255},	// Blue
									    {255,    0, 255},	// Magenta
									    {255,  140,   0},	// Darkorange
									    {124,  252,   0},	// Lawngreen
									    { 65,  105, 225},	// Royalblue
									    {238,  130, 238},	// violet
									    {250,  128, 114},	// salmon
									    {255,	255, 128},	// lemonchiffon
									    { 64,  224, 208},	// turquoise
									    {255,  128, 255},	// fuchsia
									    {160,   82,  45},	// sienna
									    {173,  255,  47},	// greenyellow
									    {128,  128, 255},	// cornflowerblue
									    {255,   20, 147},	// deeppink
									    {210,  180, 140},	// tan
									    {255,  165,   0},	// orange
									    {255,  225,  25},	// goldenrod
									    {127,  255, 212},	// aquamarine
									    {255,  105, 180},	// hotpink
									    {140,    0, 211}};	// darkviolet
	
	// Digitized Log
	private plotDigitizerListStruct [] stData	= null;
	
	// sample size options
	private static final int _QUARTER_FOOT	= 0;
	private static final int _HALF_FOOT		= 1;
	private static final int _ONE_FOOT		= 2;
	// depth step size
	private int iSample						= _HALF_FOOT;
	private static final String [] SAMPLE	= {"1/4 ft", "1/2 ft", "1 ft"};
	/**
	 * These values run parallel to SAMPLE and rbSample. Each is exact in binary, so the == test in
	 * setData can match them.
	 */
	private static final double [] _SAMPLE	= {0.25,	// Log Sample Quarter of a Foot
											   0.50,	// Log Sample Half of a Foot
											   1.00};	// Log Sample 1 Foot

	// Null value
	private double		dNull						= -999.25;

	// LAS Data Object
	private las3Struct	stLAS						= new las3Struct();
	
	// common controls
	private JButton				btnImage			= new JButton();
	/**
	 * Shared by the corner radios and the curve radios, so choosing one clears the other.
	 */
	private ButtonGroup 		group				= new ButtonGroup();
	private JRadioButton [] 	rbArea				= null;
	private JLabel				lblTitle			= new JLabel();
	private JRadioButton [][] 	rbAxis				=null;
	private JTextField 			txtStart			= new JTextField();
	private JTextField 			txtEnd				= new JTextField();
	private JTextField [][]		txtAxis				=null;
	private JTextField 			txtTotal			= new JTextField();
	private JTextField 			txt_d				= new JTextField();
	private JTextField 			txt_w				= new JTextField();
	private JButton 			btnClearArea		= new JButton();
	private JRadioButton [] 	rbTrack				= null;
	private JButton 			btnKGS				= null;
	private JTextField 			txtMnem				= new JTextField();
	private JTextField 			txtDesc				= new JTextField();
	private JTextField 			txtUnit				= new JTextField();
	private JTextField 			txtLeft				= new JTextField();
	private JTextField 			txtRight			= new JTextField();
	private JRadioButton [] 	rbGrid				= null;
	private JButton 			btnAdd				= new JButton();
	private JButton 			btnClear			= new JButton();
	private JButton 			btnModify			= new JButton();
	private JButton 			btnRemove			= new JButton();
	private JButton 			btnRemoveAll		= new JButton();
	private JRadioButton [] 	rbCurves			= null;
	private JRadioButton [] 	rbWrap				= null;
	private JTextField 			txtWrap				= new JTextField();
	private JTextField 			txtDepth			= new JTextField();
	private JTextField 			txtData				= new JTextField();
	private JTextField 			txt_Xp				= new JTextField();
	private JTextField 			txt_Yp				= new JTextField();
	private JButton 			btnAddXY			= new JButton();
	private JButton 			btnRemoveXY			= new JButton();
	private JButton 			btnRemoveAllXY		= new JButton();
	private JRadioButton [] 	rbSample			= null;
	private JButton 			btnNormalize 		= new JButton();
	private JButton 			btnTransfer 		= new JButton();
	private JMenuItem 			mExit				= null;

	//Construct the frame
	public lasDigitizerFrame(Observable pNotifier, cmnStruct stStruct)
	{
		try
		{
			this.pNotifier = pNotifier;
			this.stStruct = stStruct;
			// set the LAS Data Type
			stLAS.iType = 2;
			stLAS.iArray= 0;
			stLAS.sType	= new String(las3Constants.SECTIONS[stLAS.iType]);
			jbInit();
			// set buttons based on data
			setButtons();
			// close the frame on window close
			addWindowListener(new lasDigitizerFrame_WindowListener());
		}
		catch(Exception e)
		{
			// Setup failures are only printed, and the frame may be left partly built.
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception  
	{
		JPanel 					jPanel1				= new JPanel();	// Frame Main Panel
		JPanel 					jPanel2				= new JPanel();	// Frame Main Content
		JScrollPane 			jScrollPane1		= new JScrollPane();
		JPanel 					areasPanel			= new JPanel();
		JPanel 					buttonPanel			= new JPanel();
		JPanel 					curvesPanel			= new JPanel();
		JPanel 					dataPanel			= new JPanel();
		JMenuBar 				menu 				= new JMenuBar();
		JMenu 					mFile 				= new JMenu("File");

	    // File Menu
	    mExit = new JMenuItem("Exit");
	    mExit.addActionListener(this);
	    mFile.addSeparator();
	    mFile.addSeparator();
	    mFile.add(mExit);
	    menu.add(mFile);
	    setJMenuBar(menu);
 
		this.setTitle("LAS Plot Digitizer");
		getContentPane().setLayout(new BorderLayout());

		// ------------------------
		//  LAS Image Size Controls
		// ------------------------
		// set changes in values
		notifier = new lasDigitizerFrameObservable();
		notifier.addObserver(this);
		// common controls
		jPanel1.setLayout(new BorderLayout());
		jPanel2.setLayout(new BorderLayout());
		jPanel2.setPreferredSize(new Dimension(10, 900));
		areasPanel.setLayout(new BorderLayout());
		buttonPanel.setLayout(new BorderLayout());
		// show image button
		btnImage.setFont(new Font("Dialog", Font.BOLD, 14));
		btnImage.setText("STEP 1: Load LAS Image File");
		btnImage.setHorizontalAlignment(SwingConstants.LEFT);
		btnImage.addActionListener(this);
		// common panels
		JPanel captureAreaPanel = buildAreasPanel();
		// Digitizer and LAS Logs
		curvesPanel.setLayout(new BorderLayout());
		JPanel logCurvesPanel = buildCurvesPanel();
		// Display blob of data
		dataPanel.setLayout(new BorderLayout());
		dataPanel.setPreferredSize(new Dimension(10, 350));
		JPanel digitizePanel = buildDataPanel();
		// ---------------------------
		//	Add Everything to The Panel
		// ---------------------------
		// Create a scrollpane for the frame
		jScrollPane1 = new JScrollPane(jPanel2);
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jPanel2.add(areasPanel, BorderLayout.NORTH);
		areasPanel.add(buttonPanel, BorderLayout.NORTH);
		buttonPanel.add(btnImage, BorderLayout.CENTER);
		areasPanel.add(captureAreaPanel, BorderLayout.CENTER);
		jPanel2.add(curvesPanel, BorderLayout.CENTER);
		curvesPanel.add(logCurvesPanel, BorderLayout.NORTH);
		jPanel2.add(dataPanel, BorderLayout.SOUTH);
		dataPanel.add(digitizePanel, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jPanel2, null);
	    // ---------------------------------
	    // Configure to Maximum Screen Size
	    // ---------------------------------
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize(); 
		iScreenWidth = screenSize.width;
		// The frame leaves 50 pixels of screen height unused. Its width is fixed at iControlWidth,
		// which is also passed to the image window.
		iScreenHigh  = screenSize.height-50;
	    // set the size
	    setSize(new Dimension(iControlWidth, screenSize.height-50));
	    setLocation(1,1);
		// The frame becomes visible here, before the constructor calls setButtons.
		setVisible(true);
	}
	// -------------------------------------
	//  Build Track Capture Area Panel
	// -------------------------------------
	private JPanel buildAreasPanel()
	{
		JPanel 					zAreaPanel		= new JPanel();
		JPanel 					zAreaTopPanel	= new JPanel();
		JPanel 					zAreaRadioPanel	= new JPanel();
		JPanel 					zCapturePanel	= new JPanel();
		JPanel 					zPanel1			= new JPanel();
		JPanel 					zPointsPanel		= new JPanel();
		JPanel 					zHeaderPanel	= new JPanel();
		JPanel 					zHeaderLeft		= new JPanel();
		JPanel 					zHeaderRight	= new JPanel();
		JPanel 					zstartPanel		= new JPanel();
		JPanel 					zstartLeft		= new JPanel();
		JPanel 					zstartRight		= new JPanel();
		JPanel 					zendPanel		= new JPanel();
		JPanel 					zendLeft		= new JPanel();
		JPanel 					zendRight		= new JPanel();
		JPanel 					zareaPanel		= new JPanel();
		JPanel 					zareaLeft		= new JPanel();
		JPanel 					zlengthPanel	= new JPanel();
		JPanel 					zlengthA		= new JPanel();
		JPanel 					zlengthB		= new JPanel();

		JLabel 					zDepthHeaderLabel		= new JLabel();
		JLabel 					zaxislLabel		= new JLabel();
		JLabel 					zaxisrLabel		= new JLabel();
		JLabel 					zstartLabel		= new JLabel();
		JLabel 					zendLabel		= new JLabel();
		JLabel 					zareaLabel		= new JLabel();
		JLabel 					zhLabel			= new JLabel();
		JLabel 					zwLabel			= new JLabel();
		
		// create each component
		ButtonGroup 			zAreaGroup		= new ButtonGroup();
		
	    // Area Panel Header
	    TitledBorder 			titledBorder1	= new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"STEP 2: Set Capture Area for each Track");

	    titledBorder1.setTitleFont(new Font("Dialog", Font.BOLD, 14));
	    // Capture Area
	    TitledBorder 			zCaptureBorder	= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Capture Area,");
	    zCaptureBorder.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		// ---------------------------------
		// 	Area Panel Usage for Digitizing
		// ---------------------------------
		zAreaPanel.setLayout(new BorderLayout());
	    zAreaPanel.setBorder(titledBorder1);
	    // -----------------------
		// 	Area Selection Section
		// -----------------------
		zAreaTopPanel.setLayout(new BorderLayout());
		zAreaRadioPanel.setLayout(new GridLayout(2,1));
		// create area selection radio buffers
		// 	create an area for each track
		stBoxes				=	new plotDigitizerListStruct();
		// One box per track. Each has four {x, y} corners that start at 0, which check() reads as
		// unset.
		stBoxes.stItem		=	new plotDigitizerStruct[2];
		stBoxes.iCount		=	2;
		//	Track Selection Area
		rbArea = new JRadioButton [2];
		for(int i=0; i<2; i++)
		{
			// set the count
			stBoxes.stItem[i]		=	new plotDigitizerStruct();
			// unique name for edit plots
			stBoxes.stItem[i].sKEY	=	new String(cmnString.UniqueName()+"_"+i);
			stBoxes.stItem[i].iBox	=	new int[4][2];
			// init the positions
			for(int j=0; j<4; j++)
			{
				for(int k=0; k<2; k++)
				{
					stBoxes.stItem[i].iBox[j][k] = 0;
				}
			}
			// create each radio button
			rbArea[i] = new JRadioButton();
			rbArea[i].setFont(new Font("Monospaced", Font.BOLD, 11));
			// set 1st track selected
			if(i == 0)
			{
				rbArea[i].setSelected(true);
			}
			rbArea[i].setText(AREA[i]);
			rbArea[i].addActionListener(this);
			zAreaRadioPanel.add(rbArea[i], null);
			zAreaGroup.add(rbArea[i]);
		}
		// -----------------------------
		//	Define Capture Area
		// -----------------------------
		zCapturePanel.setLayout(new BorderLayout());
		zCapturePanel.setBorder(zCaptureBorder);
		// -----------------------------------
		//	Add Digitizing Capture Area Scheme
		// -----------------------------------
		zPanel1.setLayout(new BorderLayout());
		lblTitle.setText(AREA[0]);
		lblTitle.setFont(new Font("Dialog", Font.BOLD, 12));
		zPointsPanel.setLayout(new GridLayout(4,1));	// 4 Rows, 1 Column
		// Create the Axis Scheme
		JPanel [][] zPointPanelArray = new JPanel [2][2];
		rbAxis = new JRadioButton [2][2];
		JPanel [][] zPanel2Array = new JPanel [2][2];
		JPanel [][] zPanelArray = new JPanel [2][4];
		JLabel [][] zLabelArray = new JLabel [2][4];
		txtAxis = new JTextField [2][4];
		// Start and End Depth
		for(int i=0; i<2; i++)
		{
			// Left and Right Axis
			for(int j=0; j<2; j++)
			{
				// panel holding the radio button and the point fields
				zPointPanelArray[i][j] = new JPanel();
			zPointPanelArray[i][j].setLayout(new BorderLayout());
				rbAxis[i][j] = new JRadioButton();
				if((i == 0) && (j == 0))
				{
					rbAxis[i][j].setSelected(true);
				}
				rbAxis[i][j].setFont(new Font("Monospaced", Font.BOLD, 11));
				rbAxis[i][j].addActionListener(this);
				// The corner radios share a group with the curve radios, so selecting one clears
				// the other. actionPerformed switches iCapture on that choice.
				group.add(rbAxis[i][j]);
				// panels for the X and Y fields of each Axis
				zPanel2Array[i][j] = new JPanel();
			zPanel2Array[i][j].setLayout(new GridLayout());
				// place R/B button on the left to be inline with Start/End Labels
				zPointPanelArray[i][j].add(rbAxis[i][j], BorderLayout.WEST);
				zPointPanelArray[i][j].add(zPanel2Array[i][j], BorderLayout.CENTER);	// Add the X and Y Values
			}
			// Create the 4 Label, JText Fields
			for(int j=0; j<4; j++)
			{
				// Left Axis
				if(j < 2)
				{
					// Panels to Break 4 Up Into Halfs for Reasonable Size
					zPanelArray[i][j] = new JPanel();
			zPanelArray[i][j].setLayout(new BorderLayout());
					// set the label and text field values
					zLabelArray[i][j] = new JLabel();	//text field label
					zLabelArray[i][j].setText(AXIS[i][j]);
					zLabelArray[i][j].setFont(new Font("Dialog", Font.BOLD, 11));
					txtAxis[i][j] = new JTextField();	//text field input control
					txtAxis[i][j].setText("0");
					txtAxis[i][j].setColumns(6);
					txtAxis[i][j].setHorizontalAlignment(SwingConstants.RIGHT);
					// set actions on Text Field Focus to be discovered
					txtAxis[i][j].addFocusListener(new lasDigitizerFrameFocusAdapter(this));
					// Add Basic Label + Text Field
					zPanelArray[i][j].add(zLabelArray[i][j], BorderLayout.WEST);
					zPanelArray[i][j].add(txtAxis[i][j], BorderLayout.EAST);
				}
				// Right Axis
				else
				{
					// Panels to Break 4 Up Into Halfs for Reasonable Size
					zPanelArray[i][j] = new JPanel();
			zPanelArray[i][j].setLayout(new BorderLayout());
					// set the label and text field values
					zLabelArray[i][j] = new JLabel();	//text field label
					zLabelArray[i][j].setText(AXIS[i][j]);
					zLabelArray[i][j].setFont(new Font("Dialog", Font.BOLD, 11));
					txtAxis[i][j] = new JTextField();	//text field input control
					txtAxis[i][j].setText("0");
					txtAxis[i][j].setColumns(6);
					txtAxis[i][j].setHorizontalAlignment(SwingConstants.RIGHT);
					// set actions on Text Field Focus to be discovered
					txtAxis[i][j].addFocusListener(new lasDigitizerFrameFocusAdapter(this));
					// Add Basic Label + Text Field
					zPanelArray[i][j].add(zLabelArray[i][j], BorderLayout.WEST);
					zPanelArray[i][j].add(txtAxis[i][j], BorderLayout.EAST);
				}
			}
			// Add X and Y
			zPanel2Array[i][0].add(zPanelArray[i][0], null);
			zPanel2Array[i][0].add(zPanelArray[i][1], null);
			// Add X' and Y'
			zPanel2Array[i][1].add(zPanelArray[i][2], null);
			zPanel2Array[i][1].add(zPanelArray[i][3], null);
		}
		// -------------------------------------
		//	Column Headers
		// -------------------------------------
		zHeaderPanel.setLayout(new BorderLayout());
		zHeaderLeft.setLayout(new BorderLayout());
		zHeaderLeft.setPreferredSize(new Dimension(120, 10));
		zDepthHeaderLabel.setText("Depth (ft) ");
		zDepthHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
		zDepthHeaderLabel.setBorder(BorderFactory.createEtchedBorder());
		zDepthHeaderLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		zHeaderRight.setLayout(new GridLayout());
		zaxislLabel.setText("Left Axis (pixels)");
		zaxislLabel.setHorizontalAlignment(SwingConstants.CENTER);
		zaxislLabel.setBorder(BorderFactory.createEtchedBorder());
		zaxislLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		zaxisrLabel.setText("Right Axis (pixels)");
		zaxisrLabel.setHorizontalAlignment(SwingConstants.CENTER);
		zaxisrLabel.setBorder(BorderFactory.createEtchedBorder());
		zaxisrLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		// -------------------------------------
		//	Start Depth - Fields
		// -------------------------------------
		zstartPanel.setLayout(new BorderLayout());
		zstartLeft.setLayout(new BorderLayout());
		zstartLabel.setText("Start: ");
		zstartLabel.setFont(new Font("Monospaced", Font.BOLD, 11));
		txtStart.setText("0.0");
		txtStart.setColumns(6);
		txtStart.setHorizontalAlignment(SwingConstants.RIGHT);
		txtStart.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		zstartRight.setLayout(new GridLayout());
		// -------------------------------------
		//	End Depth - Fields
		// -------------------------------------
		zendPanel.setLayout(new BorderLayout());
		zendLeft.setLayout(new BorderLayout());
		zendLabel.setText("End:   ");
		zendLabel.setFont(new Font("Monospaced", Font.BOLD, 11));
		txtEnd.setText("0.0");
		txtEnd.setColumns(6);
		txtEnd.setHorizontalAlignment(SwingConstants.RIGHT);
		txtEnd.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		zendRight.setLayout(new GridLayout());
		// -------------------------------------
		//	Total Depth - Fields
		// -------------------------------------
		zareaPanel.setLayout(new BorderLayout());
		zareaLeft.setLayout(new BorderLayout());
		zareaLabel.setText("Total: ");
		zareaLabel.setFont(new Font("Monospaced", Font.BOLD, 11));
		txtTotal.setText("0.0");
		txtTotal.setColumns(6);
		txtTotal.setEditable(false);
		txtTotal.setHorizontalAlignment(SwingConstants.RIGHT);
		txtTotal.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		// ----------------------------------------
		//	Display of Captured Area
		// ----------------------------------------
		zlengthPanel.setLayout(new GridLayout());
		zlengthA.setLayout(new BorderLayout());
		zhLabel.setText(" Heigth (d): ");
		zhLabel.setFont(new Font("Monospaced", Font.BOLD, 11));
		txt_d.setText("0");
		txt_d.setColumns(8);
		txt_d.setEditable(false);
		txt_d.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_d.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		zlengthB.setLayout(new BorderLayout());
		zwLabel.setText(" Width (w): ");
		zwLabel.setFont(new Font("Monospaced", Font.BOLD, 11));
		txt_w.setText("0");
		txt_w.setColumns(8);
		txt_w.setEditable(false);
		txt_w.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_w.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		// ----------------------------------------
		//	Clear Capture Button
		// ----------------------------------------
		btnClearArea.setFont(new Font("Dialog", Font.BOLD, 11));
		btnClearArea.setText("Clear");
		btnClearArea.addActionListener(this);
		zAreaPanel.add(zAreaTopPanel, BorderLayout.NORTH);
		zAreaTopPanel.add(zAreaRadioPanel, BorderLayout.CENTER);
		zAreaPanel.add(zCapturePanel, BorderLayout.CENTER);
		// 1st Section (Title)
		zCapturePanel.add(zPanel1, BorderLayout.NORTH);
		zPanel1.add(lblTitle, BorderLayout.CENTER);
		// 2nd Section - Start and End Points
		zCapturePanel.add(zPointsPanel, BorderLayout.CENTER);
		// Add Headers
		zPointsPanel.add(zHeaderPanel, null);
		zHeaderPanel.add(zHeaderLeft, BorderLayout.WEST);
		zHeaderLeft.add(zDepthHeaderLabel, BorderLayout.CENTER);
		zHeaderPanel.add(zHeaderRight, BorderLayout.CENTER);
		zHeaderRight.add(zaxislLabel,null);
		zHeaderRight.add(zaxisrLabel,null);
		// Add Start
		zPointsPanel.add(zstartPanel,null);
		zstartPanel.add(zstartLeft,BorderLayout.WEST);
		zstartLeft.add(zstartLabel,BorderLayout.WEST);
		zstartLeft.add(txtStart,BorderLayout.CENTER);
		zstartPanel.add(zstartRight,BorderLayout.CENTER);
		zstartRight.add(zPointPanelArray[0][0],null);	// Add Left Axis
		zstartRight.add(zPointPanelArray[0][1],null);	// Add Right Axis
		// Add End
		zPointsPanel.add(zendPanel,null);
		zendPanel.add(zendLeft,BorderLayout.WEST);
		zendLeft.add(zendLabel,BorderLayout.WEST);
		zendLeft.add(txtEnd,BorderLayout.CENTER);
		zendPanel.add(zendRight,BorderLayout.CENTER);
		zendRight.add(zPointPanelArray[1][0],null);	// Add Left Axis
		zendRight.add(zPointPanelArray[1][1],null);	// Add Right Axis
		// Total and Length
		zPointsPanel.add(zareaPanel,null);
		zareaPanel.add(zareaLeft,BorderLayout.WEST);
		zareaLeft.add(zareaLabel,BorderLayout.WEST);
		zareaLeft.add(txtTotal,BorderLayout.CENTER);
		zareaPanel.add(zlengthPanel,BorderLayout.CENTER);
		zlengthPanel.add(zlengthA,null);
		zlengthA.add(zhLabel,BorderLayout.WEST);
		zlengthA.add(txt_d,BorderLayout.CENTER);
		zlengthPanel.add(zlengthB,null);
		zlengthB.add(zwLabel,BorderLayout.WEST);
		zlengthB.add(txt_w,BorderLayout.CENTER);
		zareaPanel.add(btnClearArea,BorderLayout.EAST);
		// return main area
		return zAreaPanel;
	}
	// -------------------------------------
	//  Build LAS Logs Panel
	// -------------------------------------
	private JPanel buildCurvesPanel()
	{
		// -----------------------------
		//	LAS Log Digitizing Panels
		// -----------------------------
		JPanel 					zPanel					= new JPanel();
		JPanel 					zCurvesTopPanel			= new JPanel();
		JPanel 					zCurvesCenterPanel		= new JPanel();
		JPanel 					zPanelTrackRow			= new JPanel();
		JPanel 					zTrackPanel				= new JPanel();
		JPanel 					zMnemonicPanel			= new JPanel();
		JPanel 					zKGSPanel				= new JPanel();
		JPanel 					zCurves1stRowCenterPanel= new JPanel();
		JPanel 					zLogParamsLeftPanel		= new JPanel();
		JPanel 					zDescPanel				= new JPanel();
		JPanel 					zCurves2ndRowCenterPanel= new JPanel();
		JPanel 					zUnitsPanel				= new JPanel();
		JPanel 					zLogParamsCenterPanel	= new JPanel();
		JPanel 					zLimitsPanel			= new JPanel();
		JPanel 					zLeftPanel				= new JPanel();
		JPanel 					zRightPanel				= new JPanel();
		JPanel 					zGridPanel				= new JPanel();
		JPanel 					zButtonPanel			= new JPanel();
		JPanel 					zManualPanel			= new JPanel();
		JPanel 					zActionPanel			= new JPanel();
		
		JLabel 					zLeftLabel				= new JLabel();
		JLabel 					zRightLabel				= new JLabel();
		JLabel 					zTextAreaLabel			= new JLabel();
		
		ButtonGroup 			zTrackGroup				= new ButtonGroup();
		ButtonGroup 			zGridGroup				= new ButtonGroup();
		
		JScrollPane 			zActionScrollPane		= new JScrollPane();
		// --------------------
		// Panel Headers
		// --------------------
	    // LAS Log Panel Header
	    TitledBorder 			titledBorder1			= new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"STEP 3: Identify the Log Curves that will be Digitized");
	    titledBorder1.setTitleFont(new Font("Dialog", Font.BOLD, 14));
	    // KGS File Locations
	    TitledBorder 			zKGSLabel				= new TitledBorder(BorderFactory.createEmptyBorder(),"Curves");
	    zKGSLabel.setTitleJustification(TitledBorder.CENTER);
	    zKGSLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    // Track Radio
	    TitledBorder 			zTrackLabel				= new TitledBorder(BorderFactory.createEmptyBorder(),"Tracks:");
	    zTrackLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    // Curve Title Labels
	    TitledBorder 			zMnemonicLabel			= new TitledBorder(BorderFactory.createEmptyBorder(),"Mnemonic:");
	    zMnemonicLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    TitledBorder 			zDescriptionLabel		= new TitledBorder(BorderFactory.createEmptyBorder(),"Description:");
	    zDescriptionLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    TitledBorder 			zUnitsLabel				= new TitledBorder(BorderFactory.createEmptyBorder(),"Units:");
	    zUnitsLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    TitledBorder 			zLimitsLabel			= new TitledBorder(BorderFactory.createEmptyBorder(),"Curve Plot Axis Limits:");
	    zLimitsLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		TitledBorder 			zGridLabel				= new TitledBorder(BorderFactory.createEmptyBorder(),"Grid:");
		zGridLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		zPanel.setLayout(new BorderLayout());
		zPanel.setBorder(titledBorder1);
		zPanel.setPreferredSize(new Dimension(10, 300));
		zCurvesTopPanel.setLayout(new BorderLayout());
		zCurvesCenterPanel.setLayout(new BorderLayout());
		// Curves Radio Buttons
		zPanelTrackRow.setLayout(new BorderLayout());
		zTrackPanel.setLayout(new GridLayout());
		zTrackPanel.setBorder(zTrackLabel);	// Tracks Radio Buttons
		// 1 of 2 Tracks
		rbTrack = new JRadioButton [2];
		for(int i=0; i<2; i++)
		{
			// track number label
			int			k		= i+1;
			rbTrack[i] = new JRadioButton();
			rbTrack[i].setFont(new Font("Dialog", Font.BOLD, 11));
			if(i == 0)
			{
				rbTrack[i].setSelected(true);
			}
			rbTrack[i].setText(""+k);
			rbTrack[i].addActionListener(this);
			zTrackPanel.add(rbTrack[i], null);
			zTrackGroup.add(rbTrack[i]);
		}
		// -----------------------------
		//	Track Mnemonic Panel
		// -----------------------------
		zMnemonicPanel.setLayout(new BorderLayout());
		zCurves1stRowCenterPanel.setLayout(new BorderLayout());
		// 1st Row of Center Panel
		zLogParamsLeftPanel.setLayout(new BorderLayout());
		zLogParamsLeftPanel.setBorder(zMnemonicLabel);
		txtMnem.setText("");
		txtMnem.setColumns(8);
		txtMnem.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		// -----------------------------
		//	Description - 1st Row
		// -----------------------------
		zDescPanel.setLayout(new BorderLayout());
		zDescPanel.setBorder(zDescriptionLabel);
		txtDesc.setText("");
		txtDesc.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		zCurves2ndRowCenterPanel.setLayout(new BorderLayout());
		// ------------------------
		//	Center Panel - 2nd Row
		// ------------------------
		zUnitsPanel.setLayout(new BorderLayout());
		zUnitsPanel.setBorder(zUnitsLabel);
		txtUnit.setText("");
		txtUnit.setColumns(6);
		txtUnit.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		// -------------------------------
		//	Center Panel Limits - 2nd Row
		// -------------------------------
		zLogParamsCenterPanel.setLayout(new BorderLayout());
		// Limits Panel
		zLimitsPanel.setLayout(new GridLayout());
		zLimitsPanel.setBorder(zLimitsLabel);
		zLeftPanel.setLayout(new BorderLayout());
		zLeftLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		zLeftLabel.setBorder(BorderFactory.createEtchedBorder());
		zLeftLabel.setHorizontalAlignment(SwingConstants.LEFT);
		zLeftLabel.setText("Left: ");
		txtLeft.setText("0");
		txtLeft.setColumns(5);
		txtLeft.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		zRightPanel.setLayout(new BorderLayout());
		zRightLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		zRightLabel.setBorder(BorderFactory.createEtchedBorder());
		zRightLabel.setHorizontalAlignment(SwingConstants.LEFT);
		zRightLabel.setText("Right: ");
		txtRight.setText("0");
		txtRight.setColumns(5);
		txtRight.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		// Grid Panel
		zGridPanel.setLayout(new BorderLayout());
		zGridPanel.setBorder(zGridLabel);
		// linear or log
		rbGrid = new JRadioButton [2];
		for(int i=0; i<2; i++)
		{
			rbGrid[i] = new JRadioButton();
			rbGrid[i].setFont(new Font("Dialog", Font.BOLD, 11));
			switch(i)
			{
				case 0:
					rbGrid[i].setSelected(true);
					rbGrid[i].setText("Linear");
					break;
				case 1:
					rbGrid[i].setText("Log");
					break;
			}
			rbGrid[i].addActionListener(this);
			switch(i)
			{
				case 0:
					zGridPanel.add(rbGrid[i],BorderLayout.WEST);
					break;
				case 1:
					zGridPanel.add(rbGrid[i],BorderLayout.EAST);
					break;
			}
			zGridGroup.add(rbGrid[i]);
		}
		// -------------------------------
		//	Right Side - Buttons
		// -------------------------------
		zButtonPanel.setLayout(new GridLayout(2,1));
		// Add Button
		btnAdd.setFont(new Font("Dialog", Font.BOLD, 11));
		btnAdd.setText("Add");
		btnAdd.addActionListener(this);
		// Clear Button
		btnClear.setFont(new Font("Dialog", Font.BOLD, 11));
		btnClear.setText("Clear");
		btnClear.addActionListener(this);
		// -------------------------------
		//	LAS Log Preselected KGS Files or Logs
		// -------------------------------
		zKGSPanel.setLayout(new BorderLayout());
		zKGSPanel.setBorder(zKGSLabel);
		zKGSPanel.setBackground(Color.white);
		btnKGS = new JButton(createImageIcon("/images/kgsSm2.png"));
		btnKGS.setBackground(Color.white);
		btnKGS.setPreferredSize(new Dimension(64, 64));
    	btnKGS.addActionListener(this);
		// -------------------------------
		//	LAS Log Manual Selection Area
		// -------------------------------
		zManualPanel.setLayout(new BorderLayout());
		zManualPanel.setPreferredSize(new Dimension(10, 150));
		// Manual Entry Label
		zTextAreaLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		zTextAreaLabel.setForeground(Color.red);
		zTextAreaLabel.setHorizontalAlignment(SwingConstants.LEFT);
		zTextAreaLabel.setText("Note: Mnemonic is the unique identifier for the curve; Only a Maximum of 15 Curves Per Log");
		// table of the selected curves
		pTable = new lasTable();
		zActionScrollPane = pTable.getScrollPane();
		// ------------------------------
		// 	LAS Logs Manual Entry Buttons
		// ------------------------------
		btnModify.setFont(new Font("Dialog", Font.BOLD, 11));
		btnModify.setText("Modify");
		btnModify.addActionListener(this);
		btnRemove.setFont(new Font("Dialog", Font.BOLD, 11));
		btnRemove.setText("Remove");
		btnRemove.addActionListener(this);
		btnRemoveAll.setFont(new Font("Dialog", Font.BOLD, 11));
		btnRemoveAll.setText("Remove All");
		btnRemoveAll.addActionListener(this);
		// -----------------------------
		//	Add Panels Display
		// -----------------------------
		zPanel.add(zCurvesTopPanel, BorderLayout.NORTH);
		zCurvesTopPanel.add(zCurvesCenterPanel, BorderLayout.CENTER);
		zCurvesCenterPanel.add(zPanelTrackRow, BorderLayout.NORTH);
		// First Row of Center Panel
		zPanelTrackRow.add(zTrackPanel, BorderLayout.WEST);
		// Remaining Area for Mnemonic/Description Area
		zPanelTrackRow.add(zMnemonicPanel, BorderLayout.CENTER);
		// Curves Title Area
		zMnemonicPanel.add(zCurves1stRowCenterPanel, BorderLayout.CENTER);
		zCurves1stRowCenterPanel.add(zLogParamsLeftPanel, BorderLayout.WEST);
		zLogParamsLeftPanel.add(txtMnem, BorderLayout.CENTER);
		zCurves1stRowCenterPanel.add(zDescPanel, BorderLayout.CENTER);
		zDescPanel.add(txtDesc, BorderLayout.CENTER);
		// Add Curve Units/Limits Panel
		zCurvesCenterPanel.add(zCurves2ndRowCenterPanel, BorderLayout.SOUTH);
		zCurves2ndRowCenterPanel.add(zUnitsPanel, BorderLayout.WEST);
		zUnitsPanel.add(txtUnit, BorderLayout.CENTER);
		zCurves2ndRowCenterPanel.add(zLogParamsCenterPanel, BorderLayout.CENTER);
		// Create Limits Panel
		zLogParamsCenterPanel.add(zLimitsPanel, BorderLayout.WEST);
		// Sub-Divide into Left and Right
		zLimitsPanel.add(zLeftPanel,null);
		zLeftPanel.add(zLeftLabel,BorderLayout.WEST);
		zLeftPanel.add(txtLeft,BorderLayout.CENTER);
		zLimitsPanel.add(zRightPanel,null);
		zRightPanel.add(zRightLabel,BorderLayout.WEST);
		zRightPanel.add(txtRight,BorderLayout.CENTER);
		// Add Grid Panel
		zLogParamsCenterPanel.add(zGridPanel, BorderLayout.CENTER);
		// Buttons on the Far Right
		zLogParamsCenterPanel.add(zButtonPanel, BorderLayout.EAST);
		zButtonPanel.add(btnAdd,null);
		zButtonPanel.add(btnClear,null);
		// ----------------------------
		//	KGS Button Area on the Right
		// ----------------------------
		zCurvesTopPanel.add(zKGSPanel, BorderLayout.EAST);
		zKGSPanel.add(btnKGS, BorderLayout.CENTER);
		// Manual Entry Area
		zPanel.add(zManualPanel, BorderLayout.CENTER);
		// Note Label
		zManualPanel.add(zTextAreaLabel, BorderLayout.NORTH);
		// Curves Table
		zManualPanel.add(zActionScrollPane, BorderLayout.CENTER);
		// Buttons for Modify, Remove, etc.
		zPanel.add(zActionPanel, BorderLayout.SOUTH);
		zActionPanel.add(btnModify,null);
		zActionPanel.add(btnRemove,null);
		zActionPanel.add(btnRemoveAll,null);
		// return method
		return zPanel;
	}
	// -------------------------------------
	//  Build Data Digitizer Panel
	// -------------------------------------
	private JPanel buildDataPanel()
	{
		// -----------------------------
		//	LAS Log Digitizing Panels
		// -----------------------------
		JPanel 					zPanel					= new JPanel();
		JPanel 					zLogsPanel				= new JPanel();
		JPanel 					zDataPanel				= new JPanel();
		JPanel 					zCurvesTopPanel			= new JPanel();
		JPanel 					zCurvesWrapPanel		= new JPanel();
		JPanel 					zCurvesWrapTextPanel	= new JPanel();
		JPanel 					zValuesCenterPanel		= new JPanel();
		JPanel 					zDepthPanel				= new JPanel();
		JPanel 					zDataRowPanel			= new JPanel();
		JPanel 					zXpRowPanel				= new JPanel();
		JPanel 					zYpRowPanel				= new JPanel();
		JPanel 					zButtonPanel			= new JPanel();
		JPanel 					zRightPanel			= new JPanel();
		JPanel 					zSamplePanel			= new JPanel();
		JPanel 					zSampleRowPanel			= new JPanel();
		JPanel 					zNormalizePanel			= new JPanel();
		ButtonGroup 			zWrapGroup				= new ButtonGroup();
		ButtonGroup 			zSampleGroup			= new ButtonGroup();
		JScrollPane 			zActionScrollPane		= new JScrollPane();
		// --------------------
		// Panel Headers
		// --------------------
	    // LAS Log Panel Header
	    TitledBorder 			titledBorder1			= new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"STEP 4: Digitize Each Curve");
	    titledBorder1.setTitleFont(new Font("Dialog", Font.BOLD, 14));
	    // Digitized Point Data Label
	    TitledBorder 			zPointLabel				= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Digitized Point Data");
	    zPointLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    // Fortner Log Wrap Labels
	    TitledBorder 			zWrapLabel				= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Curves Wrap Around,");
	    zWrapLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    // Depth Labels
	    TitledBorder 			zDepthLabel				= new TitledBorder(BorderFactory.createEmptyBorder(),"Depth:");
	    zDepthLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    TitledBorder 			zDataLabel				= new TitledBorder(BorderFactory.createEmptyBorder(),"Data:");
	    zDataLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    TitledBorder 			zXpLabel				= new TitledBorder(BorderFactory.createEmptyBorder(),"Xp:");
	    zXpLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    TitledBorder 			zYpLabel				= new TitledBorder(BorderFactory.createEmptyBorder(),"Yp:");
	    zYpLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		// digitizer label
	    TitledBorder 			zSampleLabel			= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Digitize Every");
	    zSampleLabel.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		// --------------
		//	Main Panel
		// --------------
		zPanel.setLayout(new BorderLayout());
		zPanel.setBorder(titledBorder1);
		// -----------------
		//	Left LAS Logs
		// -----------------
		zLogsPanel.setPreferredSize(new Dimension(100, 10));
		zLogsPanel.setLayout(new GridLayout(16,1));
		// historical track selected digitized data
		stData = new plotDigitizerListStruct[_MAXIMUM_CURVES];
		// loop through each possible curve
		for(int i=0; i<_MAXIMUM_CURVES; i++)
		{
			// Every slot gets an empty list, so indexing stData by curve never finds null.
			stData[i] = new plotDigitizerListStruct();
		}
		// create a radio button for each curve
		rbCurves = new JRadioButton [_MAXIMUM_CURVES];
		for(int i=0; i<_MAXIMUM_CURVES; i++)
		{
			// The radios stay disabled until setButtons finds a sized capture area. Index i
			// matches row i of sCurves.
			rbCurves[i] = new JRadioButton();
			rbCurves[i].setFont(new Font("Dialog", Font.BOLD, 11));
			// hide curve data until curve is properly positioned
			rbCurves[i].setEnabled(false);
			rbCurves[i].setHorizontalAlignment(SwingConstants.LEFT);
			rbCurves[i].setText("");
			// track the curve selected
			rbCurves[i].addActionListener(this);
			zLogsPanel.add(rbCurves[i], null);
			group.add(rbCurves[i]);
		}
		// ------------------------------------
		//	Top Area for Depth, Data, Xp and Yp
		// -------------------------------------
		zCurvesTopPanel.setLayout(new BorderLayout());
		zCurvesTopPanel.setBorder(zPointLabel);
		// --------------------------
		//	Fortner Log Wrap Around
		// -------------------------
		zCurvesWrapPanel.setLayout(new GridLayout());
		zCurvesWrapPanel.setBorder(zWrapLabel);
		zCurvesWrapTextPanel.setLayout(new BorderLayout());
		// This value is read only when the fourth wrap option is clicked.
		txtWrap.setText("2");
		txtWrap.setColumns(3);
		txtWrap.setHorizontalAlignment(SwingConstants.RIGHT);
		txtWrap.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		rbWrap = new JRadioButton [6];
		for(int i=0; i<4; i++)
		{
			rbWrap[i] = new JRadioButton();
			rbWrap[i].setFont(new Font("Dialog", Font.BOLD, 11));
			rbWrap[i].setHorizontalAlignment(SwingConstants.LEFT);
			if(i == 1)
			{
				rbWrap[i].setSelected(true);	// defaults to 0, no wrap
			}
			rbWrap[i].setText(WRAP[i]);
			rbWrap[i].addActionListener(this);
			if(i < 3)
		    {
		    	zCurvesWrapPanel.add(rbWrap[i],null);
		    }
		    else
		    {
		    	// wrap right with the number of widths entered
		    	zCurvesWrapPanel.add(zCurvesWrapTextPanel,null);
		    	zCurvesWrapTextPanel.add(rbWrap[i],BorderLayout.WEST);
		        zCurvesWrapTextPanel.add(txtWrap,BorderLayout.CENTER);
		    }
			zWrapGroup.add(rbWrap[i]);
		}
		// -----------------------------
		//	Mid Data Area - Values
		// -----------------------------
		zValuesCenterPanel.setLayout(new GridLayout());
		// depth value
		zDepthPanel.setLayout(new BorderLayout());
		zDepthPanel.setBorder(zDepthLabel);
		txtDepth.setText("0.0");
		txtDepth.setEditable(false);
		txtDepth.setHorizontalAlignment(SwingConstants.RIGHT);
		txtDepth.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		// curve value
		zDataRowPanel.setLayout(new BorderLayout());
		zDataRowPanel.setBorder(zDataLabel);
		txtData.setText("0.0");
		txtData.setEditable(false);
		txtData.setHorizontalAlignment(SwingConstants.RIGHT);
		txtData.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		// Track in Pixels
		zXpRowPanel.setLayout(new BorderLayout());
		zXpRowPanel.setBorder(zXpLabel);
		txt_Xp.setText("0");
		txt_Xp.setEditable(false);
		txt_Xp.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_Xp.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		// track in Pixels
		zYpRowPanel.setLayout(new BorderLayout());
		zYpRowPanel.setBorder(zYpLabel);
		txt_Yp.setText("0");
		txt_Yp.setEditable(false);
		txt_Yp.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_Yp.addFocusListener(new lasDigitizerFrameFocusAdapter(this));
		// -------------------------------
		//	Xp and Yp - Buttons
		// -------------------------------
		zButtonPanel.setLayout(new GridLayout(6,1));
		// Add Button
		btnAddXY.setFont(new Font("Dialog", Font.BOLD, 11));
		btnAddXY.setText("Add");
		btnAddXY.addActionListener(this);
		// Remove Button
		btnRemoveXY.setFont(new Font("Dialog", Font.BOLD, 11));
		btnRemoveXY.setText("Remove");
		btnRemoveXY.addActionListener(this);
		// Remove All Button
		btnRemoveAllXY.setFont(new Font("Dialog", Font.BOLD, 11));
		btnRemoveAllXY.setText("Remove All");
		btnRemoveAllXY.addActionListener(this);
		// ---------------------
		//	Mid Data Area
		// ---------------------
		zDataPanel.setLayout(new BorderLayout());
		// ---------
		//	History
		// ---------
		// table of the digitized points
		pDigitTable	= new lasDigitizedListTable();
		zActionScrollPane	= pDigitTable.getScrollPane();
		// ---------------------------------
		// Sampling Area
		// ---------------------------------
		zSamplePanel.setLayout(new BorderLayout());
		zSampleRowPanel.setLayout(new GridLayout());
		zSampleRowPanel.setBorder(zSampleLabel);
		rbSample = new JRadioButton [SAMPLE.length];
		for(int i=0; i<SAMPLE.length; i++)
		{
			rbSample[i] = new JRadioButton();
			rbSample[i].setFont(new Font("Dialog", Font.BOLD, 11));
			rbSample[i].setHorizontalAlignment(SwingConstants.LEFT);
			rbSample[i].setText(SAMPLE[i]);
			if(i == iSample)
			{
				rbSample[i].setSelected(true);	// defaults to 1/2 ft
			}
			rbSample[i].addActionListener(this);
			zSampleRowPanel.add(rbSample[i],null);
			zSampleGroup.add(rbSample[i]);
		}
		// -------------------------------
		//	Normalized Data Area
		// -------------------------------
		zNormalizePanel.setLayout(new GridLayout(2,1));
		btnNormalize.setFont(new Font("Dialog", Font.BOLD, 11));
		btnNormalize.setHorizontalAlignment(SwingConstants.LEFT);
		btnNormalize.setText("Step 5: Digitize Data");
		btnNormalize.addActionListener(this);
		btnTransfer.setFont(new Font("Dialog", Font.BOLD, 11));
		btnTransfer.setHorizontalAlignment(SwingConstants.LEFT);
		btnTransfer.setText("Step 6: Transfer Data & Close Dialog");
		btnTransfer.addActionListener(this);
		// -----------------------
		//	Add All to Panels
		// -----------------------
		zPanel.add(zLogsPanel, BorderLayout.WEST);
		zPanel.add(zDataPanel, BorderLayout.CENTER);
		zDataPanel.add(zCurvesTopPanel, BorderLayout.NORTH);
		// wrap around
		zCurvesTopPanel.add(zCurvesWrapPanel, BorderLayout.NORTH);
		// Add Values
		zCurvesTopPanel.add(zValuesCenterPanel, BorderLayout.CENTER);
		zValuesCenterPanel.add(zDepthPanel,null);
		zDepthPanel.add(txtDepth,BorderLayout.CENTER);
		zValuesCenterPanel.add(zDataRowPanel,null);
		zDataRowPanel.add(txtData,BorderLayout.CENTER);
		zValuesCenterPanel.add(zXpRowPanel,null);
		zXpRowPanel.add(txt_Xp,BorderLayout.CENTER);
		zValuesCenterPanel.add(zYpRowPanel,null);
		zYpRowPanel.add(txt_Yp,BorderLayout.CENTER);
		// Add Table to Data Panel
		zDataPanel.add(zActionScrollPane, BorderLayout.CENTER);
		// Buttons on the Far Right
		zDataPanel.add(zButtonPanel, BorderLayout.EAST);
		zButtonPanel.add(btnAddXY,null);		// Add
		// Blank space
		zButtonPanel.add(zRightPanel,null);
		// Remove Buttons
		zButtonPanel.add(btnRemoveXY,null);
		zButtonPanel.add(btnRemoveAllXY,null);
		// Sampling and Normalize
		zPanel.add(zSamplePanel, BorderLayout.SOUTH);
		zSamplePanel.add(zSampleRowPanel, BorderLayout.WEST);
		zSamplePanel.add(zNormalizePanel, BorderLayout.CENTER);
		zNormalizePanel.add(btnNormalize,null);
		zNormalizePanel.add(btnTransfer,null);
		return zPanel;
	}
	// -------------------------------------
	//  Create Image Icon for Buttons
	// -------------------------------------
	protected ImageIcon createImageIcon(String path)
	{
		// A leading "/" resolves the path from the class path root. A missing file gives null, and
		// the button then shows no icon.
		URL 		imgURL	= getClass().getResource(path);
		ImageIcon	zIcon	= null;
		if (imgURL != null)
		{
			zIcon = new ImageIcon(imgURL);
		} else 
		{
			System.err.println("Couldn't find file: " + path);
		}
		return zIcon;
	}

	// LAS Digitizer Class - Window
	public class lasDigitizerFrame_WindowListener extends WindowAdapter
	{
		@Override
		public void windowClosing(WindowEvent e)
		{
			close();
		}
	}

	// Close 
	public void close()
	{
		// if needed update client threads
		if(pNotifier != null)
		{
			// Observers hear about the close while pNotifier still exists. References are dropped
			// and child windows are closed before dispose().
			pNotifier.notifyObservers(new String("Close Digitizer"));
		}
		notifier	= null;
		stStruct	= null;
		pNotifier	= null;
		// close the digitizer image
		closeDigitizer();
		// close search and KGS tools
		closeSearch();
		closeKGS();
		// reset LAS Logs strings
		sPath				= null;
		sFile				= null;
		// reset Data
		closeData();
		// table of data
		if(pTable != null)
		{
			pTable.close();
		}
		pTable = null;
		if(pDigitTable != null)
		{
			pDigitTable.close();
		}
		pDigitTable = null;
		// current Log
		sKEY = null;
		// curves
		sCurves = null;
		// common controls
		btnImage		= null;
		group			= null;
		rbArea			= null;
		lblTitle		= null;
		rbAxis			= null;
		txtStart		= null;
		txtEnd			= null;
		txtAxis			= null;
		txtTotal		= null;
		txt_d			= null;
		txt_w			= null;
		btnClearArea	= null;
		rbTrack			= null;
		btnKGS			= null;
		txtMnem			= null;
		txtDesc			= null;
		txtUnit			= null;
		txtLeft			= null;
		txtRight		= null;
		rbGrid			= null;
		btnAdd			= null;
		btnClear		= null;
		btnModify		= null;
		btnRemove		= null;
		btnRemoveAll	= null;
		rbCurves		= null;
		rbWrap			= null;
		txtWrap			= null;
		txtDepth		= null;
		txtData			= null;
		txt_Xp			= null;
		txt_Yp			= null;
		btnAddXY		= null;
		btnRemoveXY		= null;
		btnRemoveAllXY 	= null;
		rbSample		= null;
		btnNormalize 	= null;
		btnTransfer 	= null;
		mExit			= null;
		// close the digitizer
		dispose();
	}
	// close all data
	public void closeData()
	{
		if(stTools != null)
		{
			stTools.delete();
		}
		stTools = null;
		if(stLAS != null)
		{
			stLAS.delete();
		}
		stLAS = null;
		if(stBoxes != null)
		{
			stBoxes.delete();
		}
		stBoxes = null;
		if(stList != null)
		{
			stList.delete();
		}
		stList = null;
		if(stEdit != null)
		{
			stEdit.delete();
		}
		stEdit = null;
		if(stDataN != null)
		{
			// stDataN holds one list per curve from the last normalize.
			for(int i=0; i<stDataN.length; i++)
			{
				if(stDataN[i] != null)
				{
					stDataN[i].delete();
					stDataN[i] = null;
				}
			}
		}
		stDataN = null;
		// digitized LAS Logs data
		if(stData != null)
		{
			for(int i=0; i<_MAXIMUM_CURVES; i++)
			{
				if(stData[i] != null)
				{
					stData[i].delete();
					stData[i] = null;
				}
			}
		}
		stData = null;
	}
	// close Digitizer
	private void closeDigitizer()
	{
		if(pDigit != null)
		{
			pDigit.close();
		}
		pDigit = null;
	}
	// close search object
	private void closeSearch()
	{
		if(pFind != null)
		{
			pFind.close();
		}
		pFind = null;
	}
	// close KGS Log Tools
	private void closeKGS()
	{
		if(pTools != null)
		{
			pTools.close();
		}
		pTools = null;
	}

	// -----------------------
	//	Set and Get Private Data
	// -----------------------
	// set plot data
	private void getPlotData()
	{
		int					iX				= 0;
		int					iY				= 0;
		// get the picture position
		if(pDigit != null)
		{
			// clear old data
			stEdit		= pDigit.getData();
			// position
			if((stEdit != null))
			{
				// position within image
				iX		= stEdit.iX;
				iY		= stEdit.iY;
				// The click goes either to a box corner or to the selected curve's current point,
				// depending on iCapture.
				switch(iCapture)
				{
					case _AREA:
						// set the corners
						setPlotBoxes(iX, iY);
						break;
					case _DATA:
						// set the data
						setPlotData(iX, iY);
						break;
				}
			}
		}
		setButtons();
	}
	// get data
	public int getCurveCount()
	{
		return iCurves;
	}
	public String [][]getCurves()
	{
		return sCurves;
	}
	public las3Struct getData()
	{
		return stLAS;
	}
	// depth control
	public double getStartDepth()
	{
		return dStart;
	}
	public double getEndDepth()
	{
		return dEnd;
	}
	public double getStepDepth()
	{
		// The normalized rows are this far apart.
		return _SAMPLE[iSample];
	}

	// ------------------------
	// Gather and Display Data
	// ------------------------
	// get KGS data
	private void getTools()
	{
		String			zMnem			= "";
		String			zName			= "";
		String			zUnit			= "";
		double			dLeft			= 0.0;
		double			dRight			= 0.0;
		stTools = new cmnLASCurveStruct();
		// Without an open tools window nothing is filled in, but the window is still closed and
		// the buttons are refreshed.
		if(pTools != null)
		{
			stTools = pTools.getCurve(stTools);
			// extract data
			zMnem	= new String(stTools.sMnemonic);
			zName	= new String(stTools.sCurveName);
			zUnit	= new String(stTools.sCurveUnits);
			// porosity in percent, maximum on the left
			if(zUnit.equals("PU"))
			{
				// These follow the same unit rules as setData: percent porosity and sonic put the
				// maximum on the left.
				dLeft	= stTools.dToolMaximumValue * 100;
				dRight	= stTools.dToolMinimumValue * 100;
			}
			// sonic, maximum on the left
			else if(zUnit.equals("USEC/FT"))
			{
				dLeft	= stTools.dToolMaximumValue;
				dRight	= stTools.dToolMinimumValue;
			}
			else
			{
				dLeft	= stTools.dToolMinimumValue;
				dRight	= stTools.dToolMaximumValue;
			}
			// track gamma, SP, and caliper on the left
			if(zUnit.equals("API")	||
			   zUnit.equals("MV")	||
			   zUnit.equals("IN"))
			{
				rbTrack[_TRACK_1].setSelected(true);
			}
			else
			{
				rbTrack[_TRACK_2].setSelected(true);
			}
			// set the results
			txtMnem.setText(zMnem);
			txtDesc.setText(zName);
			txtUnit.setText(zUnit);
			txtLeft.setText(""+dLeft);
			txtRight.setText(""+dRight);
			// grid is based on units of measurement
			if(zUnit.equals("OHM-M")	||
			   zUnit.equals("MD")		||
			   zUnit.equals("LOG_RATIO")||
			   zUnit.equals("UNL"))
			{
				rbGrid[1].setSelected(true);
			}
			else
			{
				rbGrid[0].setSelected(true);
			}
		}
		// done with KGS file
		closeKGS();
		// set based on results
		setButtons();
	}
	// set step 3 data into an array for processing
	private String []getStep3Data()
	{
		// The row layout is track, mnemonic, description, unit, left, right, grid, key. The track
		// is "1" or "2" and the grid is "Linear" or "Log", and setPlotData and normalize compare
		// these as text.
		String []	zTemp	= {	"",
								"",
								"",
								"",
								"",
								"",
								"",
								""};
		// track selected
		if(rbTrack[_TRACK_1].isSelected())
		{
			zTemp[0]	= new String("1");
		}
		else
		{
			zTemp[0]	= new String("2");
		}
		// get mnemonic
		zTemp[1]		= new String(txtMnem.getText());
		// get description
		zTemp[2]		= new String(txtDesc.getText());
		// unit values
		zTemp[3]		= new String(txtUnit.getText());
		// value range
		zTemp[4]		= new String(txtLeft.getText());
		zTemp[5]		= new String(txtRight.getText());
		// grid assignment
		if(rbGrid[0].isSelected())
		{
			zTemp[6]	= new String("Linear");
		}
		else
		{
			zTemp[6]	= new String("Log");
		}
		// unique id
		if(sKEY.equals("0"))
		{
			// sKEY "0" marks a new curve, which gets a fresh key. Otherwise the key loaded by
			// setCurve is reused so that modifyCurve finds the row.
			zTemp[7] = new String(cmnString.UniqueName());
		}
		else
		{
			zTemp[7] = new String(sKEY);
		}
		return zTemp;
	}
	// Set LAS Logs Data
	public void setData(las3Struct stLAS)
	{
		// Loads curves from a LAS file. Those rows become fixed through iMinCurve, and the sample
		// step follows the file.
		cmnLASCurveListStruct	stList1		= null;
		cmnLASCurveListStruct	stList2		= null;
		String []			sTemp		= { "",
											"",
											"",
											"",
											"",
											"",
											"",
											""};
		int					k			= 0;
		double				dLeft		= 0.0;
		double				dRight		= 0.0;
		double				dStart		= 0.0;
		double				dEnd		= 0.0;
		double				dStep		= 0.0;
		String				sType		= "";

		// create a copy of the LAS Logs and map
		if(stLAS != null)
		{
			if(this.stLAS != null)
			{
				this.stLAS.delete();
			}
			this.stLAS = null;
			// The frame works on its own copy, and the previous copy is freed first.
			this.stLAS		= las3Utility.copy(stLAS);
			// update null value
			if(this.stLAS.dNull < 0.0)
			{
				// Only a negative null value replaces the default -999.25.
				dNull = this.stLAS.dNull;
			}
			// update sample size
			if(stLAS.iRows > 1)
			{
				// The step is the gap between the first two depth values, so at least two rows are
				// needed. "1000.0" and "1000.5" give 0.5, which selects 1/2 ft.
				dStart	= cmnString.stringToDouble(stLAS.sData[0][0]);
				dEnd	= cmnString.stringToDouble(stLAS.sData[1][0]);
				dStep	= dEnd - dStart;
				dStep	= Math.abs(dStep);
				// which STEP
				for(int j=0; j<3; j++)
				{
					// The step must equal 0.25, 0.5 or 1.0 exactly; any other step leaves the
					// current selection as it was.
					if(dStep == _SAMPLE[j])
					{
						iSample = j;
						rbSample[iSample].setSelected(true);
					}
				}
			}
			// Map KGS to LAS Log
			stList1	= lasMap.getLASCurves(stLAS);
			stList2	= lasMap.mapToKGS(stStruct.sPath + "/las_standard_tools.xml",stList1);
			// set LAS
			if((stList2 != null) &&
			   (stList2.iCount > 1))
			{
				// Mapped entry 0 is skipped, so more than one entry is needed before any curve is
				// added.
				for(int i=1; i<stList2.iCount; i++)
				{
					// track gamma, SP, and caliper on the left
					sType	= new String(stList2.stItem[i].sCurveUnits);
					if(sType.equals("API")	||
					   sType.equals("MV")	||
					   sType.equals("IN"))
					{
						sTemp[0]	= new String("1");
					}
					else
					{
						sTemp[0]	= new String("2");
					}
					// get mnemonic
					sTemp[1]		= new String(stList2.stItem[i].sMnemonic);
					// unit values
					sTemp[3]		= new String(stList2.stItem[i].sCurveUnits);
					// get description
					sTemp[2]		= new String(stList2.stItem[i].sCurveName);
					// transform values
					if(sType.equals("PU"))
					{
						// Fractional porosity is shown as percent, with the maximum on the left.
						// 0.45 and -0.15 give left 45.0 and right -15.0.
						dLeft	= stList2.stItem[i].dMaximumValue * 100;
						dRight	= stList2.stItem[i].dMinimumValue * 100;
					}
					else if(sType.equals("USEC/FT"))
					{
						dLeft	= stList2.stItem[i].dMaximumValue;
						dRight	= stList2.stItem[i].dMinimumValue;
					}
					else
					{
						dLeft	= stList2.stItem[i].dMinimumValue;
						dRight	= stList2.stItem[i].dMaximumValue;
						if(sType.equals("OHM-M"))
						{
							// Resistivity always gets a fixed 0.2 to 2000 scale and is put on a
							// Log grid below.
							dLeft	= 0.2;
							dRight	= 2000.0;
						}
					}
					// value range
					sTemp[4]	= new String(""+dLeft);
					sTemp[5]	= new String(""+dRight);
					// grid assignment
					if(sType.equals("OHM-M")	||
					   sType.equals("MD")		||
					   sType.equals("LOG_RATIO")||
					   sType.equals("UNL"))
					{
						sTemp[6]	= new String("Log");
					}
					else
					{
						sTemp[6]	= new String("Linear");
					}
					sTemp[7]	= new String(cmnString.UniqueName()+"_"+i);
					// add curve until limit is reached
					if(k < (_MAXIMUM_CURVES-1))
					{
						// At most _MAXIMUM_CURVES-1 = 14 curves are taken from the file; further
						// ones are not added.
						sCurves		= addCurve(sTemp, sCurves);
						k			= k+1;
					}
				}
				// update info
				iCurves		= sCurves.length;
				// Every row now present counts as a file curve, including rows added before this
				// call.
				iMinCurve	= iCurves;
				pTable.setData(sCurves);
			}
		}
		setButtons();
	}

	// -----------------------
	//	set Buttons by Objects
	// -----------------------
	private void setButtons()
	{
		// Recomputes every shown value and enabled state from the current data, so callers run it
		// after any change.
		int					i						= 0;
		String [][]			sCurve					= null;
		// lblTitle is null after close(), which makes this a no-op on a closed frame.
		if(lblTitle != null)
		{
			lblTitle.setText(AREA[iTrack]);
			// set start depth
			txtStart.setText(""+dStart);
			txtEnd.setText(""+dEnd);
			// set the area Xs and Ys
			if(stBoxes != null)
			{
				txtAxis[0][0].setText(""+stBoxes.stItem[iTrack].iBox[0][0]);
				txtAxis[0][1].setText(""+stBoxes.stItem[iTrack].iBox[0][1]);
				// X and Y prime
				txtAxis[0][2].setText(""+stBoxes.stItem[iTrack].iBox[1][0]);
				txtAxis[0][3].setText(""+stBoxes.stItem[iTrack].iBox[1][1]);
				// group 2
				txtAxis[1][0].setText(""+stBoxes.stItem[iTrack].iBox[2][0]);
				txtAxis[1][1].setText(""+stBoxes.stItem[iTrack].iBox[2][1]);
				// X and Y prime
				txtAxis[1][2].setText(""+stBoxes.stItem[iTrack].iBox[3][0]);
				txtAxis[1][3].setText(""+stBoxes.stItem[iTrack].iBox[3][1]);
			}
			txtTotal.setText(""+dTotal);
			txt_d.setText(""+dHeight[iTrack]);
			txt_w.setText(""+dWidth[iTrack]);
			// log parameters
			btnAdd.setEnabled(false);
			// Add needs both a mnemonic and a description. Once file curves exist it is enabled
			// only in modify mode, and a new curve needs room in the _MAXIMUM_CURVES slots.
			if((txtMnem.getText().length() > 0)	&&
			   (txtDesc.getText().length() > 0)	&&
			   ((iAction == _MODIFY) || (iCurves < _MAXIMUM_CURVES)) &&
			   ((iMinCurve == 0)				||
			    ((iMinCurve > 0)				&&
			     (iAction == _MODIFY))))
			{
				btnAdd.setEnabled(true);
			}
			btnAdd.setText("Add");
			if(iAction == _MODIFY)
			{
				btnAdd.setText("Modify");
			}
			btnModify.setEnabled(false);
			btnRemove.setEnabled(false);
			btnRemoveAll.setEnabled(false);
			// existing logs
			for(i=0; i<_MAXIMUM_CURVES; i++)
			{
				rbCurves[i].setText("");
				rbCurves[i].setEnabled(false);
			}
			if(pTable.getRowCount() > 0)
			{
				// enable modify button
				if(iAction == _ADD)
				{
					btnModify.setEnabled(true);
				}
				// user selected curve
				if(iMinCurve == 0)
				{
					// Remove and Remove All apply only when no curves came from a LAS file.
					btnRemove.setEnabled(true);
					btnRemoveAll.setEnabled(true);
				}
				// get the various curves
				sCurve = pTable.getStringData();
				// The curve radios follow the table row order, which is also the stData and colour
				// index used while digitizing.
				for(i=0; i<sCurve.length; i++)
				{
					rbCurves[i].setText(sCurve[i][1]);
					// A curve can be picked only after the depth span and the box of the track
					// selected in Step 2 both have size.
					if((dTotal > 0.0) &&
					   (dHeight[iTrack] > 0.0) &&
					   (dWidth[iTrack] > 0.0))
					{
						rbCurves[i].setEnabled(true);
					}
				}
			}
			// OK to remove points
			btnRemoveXY.setEnabled(false);
			btnRemoveAllXY.setEnabled(false);
			if(pDigitTable.getTotalRows() > 0)
			{
				btnRemoveXY.setEnabled(true);
				btnRemoveAllXY.setEnabled(true);
			}
			btnNormalize.setEnabled(false);
			btnTransfer.setEnabled(false);
			// sample size is fixed by the LAS file
			if((iMinCurve > 0))
			{
				for(i=0; i<3; i++)
				{
					rbSample[i].setEnabled(false);
				}
			}
			// yes to all curves/logs
			if(iCurves > 0)
			{
				// Normalize needs at least one curve, and Transfer needs stDataN from a normalize
				// run.
				btnNormalize.setEnabled(true);
			}
			// normalized data is available
			if(stDataN != null)
			{
				btnTransfer.setEnabled(true);
			}
		}
  	}

	// ------------------------
	//	Plot Capture Area Positions
	// ------------------------
	// update Plot Boxes
	private void setPlotBoxes(int iX, int iY)
	{
		// plot information
		stBoxes.stItem[iTrack].iColor[0]	= COLOR[iTrack][0];	// red
		// Each track's box takes its own border colour from COLOR, so the two boxes stay distinct
		// on the image.
		stBoxes.stItem[iTrack].iColor[1]	= COLOR[iTrack][1];	// green
		stBoxes.stItem[iTrack].iColor[2]	= COLOR[iTrack][2];	// blue
		
		// set the corner selected
		switch(iDepth)
		{
			// The selected depth row and axis pick one of the four corner slots described at
			// _START_LEFT.
			case _START_DEPTH:
				// determine which axis is set
				switch(iAxis)
				{
					case _LEFT_AXIS:
						stBoxes.stItem[iTrack].iBox[_START_LEFT][0]	= iX;
						stBoxes.stItem[iTrack].iBox[_START_LEFT][1]	= iY;
						break;
					case _RIGHT_AXIS:
						stBoxes.stItem[iTrack].iBox[_START_RIGHT][0]	= iX;
						stBoxes.stItem[iTrack].iBox[_START_RIGHT][1]	= iY;
						break;
				}
				break;
			case _END_DEPTH:
				// determine which axis is set
				switch(iAxis)
				{
					case _LEFT_AXIS:
						stBoxes.stItem[iTrack].iBox[_END_LEFT][0]	= iX;
						stBoxes.stItem[iTrack].iBox[_END_LEFT][1]	= iY;
						break;
					case _RIGHT_AXIS:
						stBoxes.stItem[iTrack].iBox[_END_RIGHT][0]	= iX;
						stBoxes.stItem[iTrack].iBox[_END_RIGHT][1]	= iY;
						break;
				}
				break;
		}
		// check the position of the boxes
		check();
		// fill in the other two corners from the two diagonal corners
		if((iBox[iTrack][_START_LEFT] 	> 0) &&
		   (iBox[iTrack][_END_RIGHT]  > 0) &&
		   (iBox[iTrack][_START_RIGHT]   == 0) &&
		   (iBox[iTrack][_END_LEFT]  == 0))
		{
			// When only the two diagonal corners are set, the other two are filled in as an
			// axis-aligned rectangle. Start-left (100,50) and end-right (400,850) give start-right
			// (400,50) and end-left (100,850). check() runs before this to refresh the flags read
			// here, and runs again after because the fill sets two more corners.
			stBoxes.stItem[iTrack].iBox[_START_RIGHT][0]		= stBoxes.stItem[iTrack].iBox[_END_RIGHT][0];
			stBoxes.stItem[iTrack].iBox[_START_RIGHT][1]		= stBoxes.stItem[iTrack].iBox[_START_LEFT][1];
			stBoxes.stItem[iTrack].iBox[_END_LEFT][0]	= stBoxes.stItem[iTrack].iBox[_START_LEFT][0];
			stBoxes.stItem[iTrack].iBox[_END_LEFT][1]	= stBoxes.stItem[iTrack].iBox[_END_RIGHT][1];
		}
		// check the position of the boxes
		check();
		// reset the area selection
		compute();
		// update the plot display
		if(pDigit != null)
		{
			// compute() has already updated total, height and width; the image window now redraws
			// both boxes.
			pDigit.setBoxes(stBoxes);
		}
	}
	// clear all plot positions
	private void clearArea()
	{
		int						i			= 0;
		int						j			= 0;
		
		dStart								= 0.0;
		dEnd								= 0.0;
		dTotal								= 0.0;
		dHeight[iTrack]						= 0.0;
		dWidth[iTrack]						= 0.0;
		// reset the rectangle
		for(i=0; i<4; i++)
		{
			stBoxes.stItem[iTrack].iBox[i][0]				= 0;
			stBoxes.stItem[iTrack].iBox[i][1]				= 0;
		}
		// clear the text fields
		txtStart.setText("0.0");
		txtEnd.setText("0.0");
		txtTotal.setText("0.0");
		txt_d.setText("0");
		txt_w.setText("0");
		for(i=0; i<2; i++)
		{
			for(j=0; j<4; j++)
			{
				txtAxis[i][j].setText("0");
			}
		}
		// check the position of the boxes
		check();
		// update the plot display
		if(pDigit != null)
		{
			pDigit.setBoxes(stBoxes);
		}
	}

	// ------------------------
	//	Plot Log Position
	// ------------------------
	// enter Step 3 log parameters
	private void setCurve(String []sTemp)
	{
		// Keeps the row's key so that the edited values replace this row.
		sKEY	= new String(sTemp[7]);
		// track
		if(sTemp[0].equals("1"))
		{
			rbTrack[_TRACK_1].setSelected(true);
		}
		else
		{
			rbTrack[_TRACK_2].setSelected(true);
		}
		txtMnem.setText(sTemp[1]);
		txtDesc.setText(sTemp[2]);
		txtUnit.setText(sTemp[3]);
		txtLeft.setText(sTemp[4]);
		txtRight.setText(sTemp[5]);
		// grid
		if(sTemp[6].equals("Linear"))
		{
			rbGrid[0].setSelected(true);
		}
		else
		{
			rbGrid[1].setSelected(true);
		}
	}
	// clear the Step 3 log parameters
	private void clear()
	{
		rbTrack[_TRACK_1].setSelected(true);
		txtMnem.setText("");
		txtDesc.setText("");
		txtUnit.setText("");
		txtLeft.setText("0");
		txtRight.setText("0");
		rbGrid[0].setSelected(true);
	}

	// ------------------------
	//	Plot Data Positions
	// ------------------------
	// position Plot Data
	private void setPlotData(int iX, int iY)
	{
		// This is reached only when iCapture is _DATA, which actionPerformed sets together with
		// iLog from the chosen curve radio.
		double				dDepth			= 0.0;
		double				dData			= 0.0;
		int					iX0				= 0;
		int					iY0				= 0;
		int					iX1				= 0;
		int					iY1				= 0;
		int					iX2				= 0;
		int					iY2				= 0;
		int					iX3				= 0;
		int					iY3				= 0;
		double				dLeft			= 0.0;
		double				dRight			= 0.0;
		double				dSprung			= 0.0;

		// determine how much to wrap right
		int					iSprung			= iWrap;
		// The track stored as "1" or "2" becomes index 0 or 1. The point is measured against its
		// own track's box, not the one selected in Step 2.
		int					iCurveTrack			= (int)cmnString.stringToDouble(sCurves[iLog][0]) - 1;	// track array index
		// track capture area
		if(stBoxes != null)
		{
			iX0		= stBoxes.stItem[iCurveTrack].iBox[_START_LEFT][0];
			iY0		= stBoxes.stItem[iCurveTrack].iBox[_START_LEFT][1];
			iX1		= stBoxes.stItem[iCurveTrack].iBox[_START_RIGHT][0];
			iY1		= stBoxes.stItem[iCurveTrack].iBox[_START_RIGHT][1];
			// X and Y prime
			iX2		= stBoxes.stItem[iCurveTrack].iBox[_END_LEFT][0];
			iY2		= stBoxes.stItem[iCurveTrack].iBox[_END_LEFT][1];
			iX3		= stBoxes.stItem[iCurveTrack].iBox[_END_RIGHT][0];
			iY3		= stBoxes.stItem[iCurveTrack].iBox[_END_RIGHT][1];
		}
		// pixel position
		txt_Xp.setText(""+iX);
		txt_Yp.setText(""+iY);
		// Depth is mapped from pixels using dStart, dEnd and the four corners of that box.
		dDepth	= mathDigitizer.getDepth(dStart, dEnd, iX0, iY0, iX1, iY1, iX2, iY2, iX3, iY3, iX, iY);
		txtDepth.setText(""+dDepth);
		// curve axis limits
		dLeft	= cmnString.stringToDouble(sCurves[iLog][4]);
		dRight	= cmnString.stringToDouble(sCurves[iLog][5]);
		// reversed scale wraps the other way
		if(dRight < dLeft)
		{
			// A reversed scale, with the left value larger than the right, wraps the other way, so
			// the wrap count changes sign.
			iSprung = -1*iWrap;
		}
		// set wrap around distance
		if(iSprung < 0)
		{
			// The wrap offset is a whole number of scale widths. Left 0, right 150 and iWrap 1
			// give 150; left 150, right 0 and iWrap 1 give -150.
			dSprung	= iSprung * Math.abs(dRight-dLeft);
		}
		else
		{
			dSprung	= iSprung * Math.abs(dRight-dLeft);
		}
		// determine the data value
		dData	= mathDigitizer.getData(sCurves[iLog][6], dLeft, dRight, dSprung, iX0, iY0, iX1, iY1, iX2, iY2, iX3, iY3, iX, iY);
		// addData later reads these displayed values back as the point to store.
		txtData.setText(""+dData);
	}
	// clear the current point values
	private void clearData()
	{
		txtDepth.setText("0.0");
		txtData.setText("0.0");
		txt_Xp.setText("0");
		txt_Yp.setText("0.0");
	}
	// set Plot List
	private void setPlotList()
	{
		int					i			= 0;
		int					j			= 0;
		if(stList != null)
		{
			stList.delete();
		}
		// The display list is rebuilt from scratch from every curve's points, so it always matches
		// stData.
		stList = null;
		// first create a complete list
		for(i=0; i<iCurves; i++)
		{
			if(stData[i].stItem != null)
			{
				for(j=0; j<stData[i].iCount; j++)
				{
					stList = plotDigitizerUtility.add(stData[i].stItem[j], stList);
				}
			}
		}
		// send the plot list to the Digitizer View
		if(pDigit != null)
		{
			pDigit.setList(stList);
		}
	}
	// set normalized Plot List
	private void setNormalizedPlotList()
	{
		int					i			= 0;
		int					j			= 0;
		if(stList != null)
		{
			stList.delete();
		}
		stList = null;
		// first create a complete list
		for(i=0; i<iCurves; i++)
		{
			// stDataN exists only after normalize() has run.
			if(stDataN[i].stItem != null)
			{
				for(j=0; j<stDataN[i].iCount; j++)
				{
					stList = plotDigitizerUtility.add(stDataN[i].stItem[j], stList);
				}
			}
		}
		// send the plot list to the Digitizer View
		if(pDigit != null)
		{
			pDigit.setList(stList);
		}
	}

	// ----------------------------------------------------------------
	//	Add Curve Data Items to Table
	// ----------------------------------------------------------------
	private static String [][]addCurve(String []sCurve,String [][] sCurves)
	{
		// Returns a new array one row longer with sCurve appended, and a null input gives a
		// one-row array. Every string is copied, so the result shares no rows with either
		// argument. Rows must hold _TOTAL+2 = 8 entries.
		int					i			= 1;
		int					k			= 0;
		String [][]			sNew		= null;
		String [][]			sTemp		= null;
		// temporary storage
		if(sCurves == null)
		{
			// set the number of records
			sTemp = new String[1][_TOTAL+2];
		}
		// expand the curve array by 1 more row
		else if(sCurves != null)
		{
			i			= sCurves.length;
			// set the number of records
			sTemp = new String[i+1][_TOTAL+2];
			// copy the previous data
			for(i=0; i<sCurves.length; i++)
			{
				// loop through the parameters
				for(int j=0;j<=(_TOTAL+1); j++)
				{
					sTemp[k][j] = new String(sCurves[i][j]);
				}
				k = k+1;
			}
		}
		// add current curve data
		for(int j=0;j<=(_TOTAL+1); j++)
		{
			sTemp[k][j] = new String(sCurve[j]);
		}
		k		= k+1;
		// create the array to the proper size
		sNew = new String[k][_TOTAL+2];
		// copy the previous data
		for(i=0; i<k; i++)
		{
			// loop through the parameters
			for(int j=0;j<=(_TOTAL+1); j++)
			{
				sNew[i][j] = new String(sTemp[i][j]);
			}
		}
		return sNew;
	}
	private static String [][]modifyCurve(String []sCurve,String [][] sCurves)
	{
		// Replaces, in place, every row whose key in column 7 equals the new row's key. With no
		// match the array is unchanged, and null stays null.
		int					i			= 1;
		if(sCurves != null)
		{
			// find the curve by key
			for(i=0; i<sCurves.length; i++)
			{
				if(sCurve[7].equals(sCurves[i][7]))
				{
					// loop through the parameters
					for(int j=0;j<=(_TOTAL+1); j++)
					{
						sCurves[i][j] = new String(sCurve[j]);
					}
				}
			}
		}
		return sCurves;
	}
	private static String [][]removeCurve(String zKey,String [][] sCurves)
	{
		// Drops the rows whose key matches. The temporary array is one row shorter than the input,
		// so the key must match exactly one row and the input must not be empty. A null input
		// gives an empty array.
		int					i			= 1;
		int					k			= 0;
		String [][]			sNew		= null;
		String [][]			sTemp		= null;
		// temporary storage
		if(sCurves == null)
		{
			// set the number of records
			sTemp = new String[1][_TOTAL+2];
		}
		// shrink the curve array by 1 row
		else if(sCurves != null)
		{
			i			= sCurves.length;
			// set the number of records
			sTemp = new String[i-1][_TOTAL+2];
			// copy the previous data
			for(i=0; i<sCurves.length; i++)
			{
				// skip the removed curve
				if(zKey.equals(sCurves[i][7]) == false)
				{
					// loop through the parameters
					for(int j=0;j<=(_TOTAL+1); j++)
					{
						sTemp[k][j] = new String(sCurves[i][j]);
					}
					k = k+1;
				}
			}
		}
		// create the array to the proper size
		sNew = new String[k][_TOTAL+2];
		// copy the previous data
		for(i=0; i<k; i++)
		{
			// loop through the parameters
			for(int j=0;j<=(_TOTAL+1); j++)
			{
				sNew[i][j] = new String(sTemp[i][j]);
			}
		}
		return sNew;
	}

	// ---------------------------------------------
	//	Add Log to Table when Step 3 Button Add
	// ---------------------------------------------
	private void addLog()
	{
		// get Step 3 Data
		String[] sTemp	= getStep3Data();
		// add Curve Data
		if(iAction == _ADD)
		{
			// Append the row, then tag the stData slot at that row's index with its key.
			sCurves		= addCurve(sTemp, sCurves);
			// store key
			addKEY(sTemp[7]);
		}
		// modify the curve
		else
		{
			// Replace the row by key, then return to add mode.
			sCurves		= modifyCurve(sTemp, sCurves);
			// reset to default
			iAction = _ADD;
			sKEY	= new String("0");
		}
		// update the number of curves
		iCurves			= sCurves.length;
		if(pTable != null)
		{
			pTable.setData(sCurves);
		}
		// clear the Step 3
		clear();
		// update buttons
		setButtons();
	}
	// ---------------------------------------------
	//	Modify Log in List when Step 3 Button Modify
	// ---------------------------------------------
	private void modifyLog()
	{
		int				iRow		= -1;
		String[]		sTemp		= {	"",
										"",
										"",
										"",
										"",
										"",
										"",
										""};
		// load the selected curve into Step 3
		if((pTable != null) &&
		   (sCurves != null))
		{
			// Loads the selected row into Step 3. With no row selected the mode stays add.
			iRow						= pTable.getSelectedRow();
			// update the step 3 data
			if(iRow > -1)
			{
				// extract curve data from the table
				for(int i=0;i<=(_TOTAL+1); i++)
				{
					sTemp[i] = new String(sCurves[iRow][i]);
				}
				// set log data for modification
				setCurve(sTemp);
				// set flag for modify
				iAction = _MODIFY;
			}
		}
		// update buttons
		setButtons();
	}
	// ------------------------------------------------
	//	Remove Log from List when Step 3 Row Selected
	// ------------------------------------------------
	private void removeLog()
	{
		int				iRow		= -1;
		String []		sTemp		= {	"",
										"",
										"",
										"",
										"",
										"",
										"",
										""};
		if((pTable != null) &&
		   (sCurves != null))
		{
			// don't remove last log
			if(pTable.getRowCount() > 1)
			{
				// Removing a single curve needs at least two rows. The last row goes only through
				// removeAllLog, and only when there are no file curves.
				iRow  = pTable.getSelectedRow();
				// curves loaded from the LAS file can't be removed
				if(iRow < iMinCurve)
				{
					// Rows below iMinCurve came from the LAS file and are kept.
					iRow = -1;
				}
				// remove curve data
				if(iRow > -1)
				{
					for(int i=0; i<=(_TOTAL+1); i++)
					{
						sTemp[i]	= new String(sCurves[iRow][i]);
					}
					// Column _TOTAL+1 (7) holds the key. The same key then removes the curve's
					// digitized points.
					sCurves		= removeCurve(sTemp[_TOTAL+1], sCurves);
					// update the number of curves
					iCurves		= sCurves.length;
					if(pTable != null)
					{
						pTable.setData(sCurves);
					}
					// remove the digitized data
					stData	= plotDigitizerUtility.removeList(sTemp[_TOTAL+1], _MAXIMUM_CURVES, stData);
					// update buttons
					setButtons();
				}
			}
			// remove all curves
			else
			{
				if(iMinCurve == 0)
				{
					removeAllLog();
				}
			}
		}
	}
	// ------------------------------------------------
	//	Remove All Logs from List when Remove All 
	// ------------------------------------------------
	private void removeAllLog()
	{
		int					i			= 0;
		sCurves = null;
		iCurves = 0;
		if(stData != null)
		{
			for(i=0; i<_MAXIMUM_CURVES; i++)
			{
				if(stData[i] != null)
				{
					stData[i].delete();
					stData[i] = null;
				}
			}
		}
		stData = null;
		// Fresh empty lists keep every slot non-null for the loops in setPlotList and normalize.
		stData = new plotDigitizerListStruct[_MAXIMUM_CURVES];
		// loop through each possible curve
		for(i=0; i<_MAXIMUM_CURVES; i++)
		{
			stData[i] = new plotDigitizerListStruct();
		}
		// update the table
		if(pTable != null)
		{
			pTable.setData(sCurves);
		}
		// update buttons
		setButtons();
	}
	// ---------------------------------------------
	//	Add KEY to Selected LAS Log
	// ---------------------------------------------
	private void addKEY(String zKey)
	{
		int					i			= 0;
		if((sCurves != null) &&
		   (stData != null))
		{
			for(i=0; i<sCurves.length; i++)
			{
				if(zKey.equals(sCurves[i][7]))
				{
					// Links the point list at the same index as the curve row to the curve's key,
					// which removeList uses later.
					stData[i].sKEY = new String(zKey);
				}
			}
		}
	}
	// ---------------------------------------------
	//	Add Data to Selected LAS Log
	// ---------------------------------------------
	private void addData()
	{
		plotDigitizerStruct		stP	= null;
		stP = new plotDigitizerStruct();
		stP.sKEY	= new String(cmnString.UniqueName());
		// The point is built from the displayed fields, so it is the last click measured by
		// setPlotData. Pixel fields are parsed as doubles and truncated by the casts.
		stP.dY		= cmnString.stringToDouble(txtDepth.getText());
		stP.iY		= (int)cmnString.stringToDouble(txt_Yp.getText());
		stP.dX		= cmnString.stringToDouble(txtData.getText());
		stP.iX		= (int)cmnString.stringToDouble(txt_Xp.getText());
		// red
		stP.iColor[0]	=	PT_COLOR[iLog][0];
		// green
		stP.iColor[1]	=	PT_COLOR[iLog][1];
		// blue
		stP.iColor[2]	=	PT_COLOR[iLog][2];
		// add Data
		stData[iLog] = plotDigitizerUtility.add(stP, stData[iLog]);
		// bubble sort by Y Depth
		stData[iLog] = plotDigitizerUtility.bubbleSort(stData[iLog]);
		// update the Data List
		if(pDigitTable != null)
		{
			// Sorting after each insert keeps the depth order that normalize() depends on.
			pDigitTable.setData(stData[iLog]);
		}
		// done with Data
		stP.delete();
		stP = null;
		// update the plot data
		setPlotList();
		// clear plot data values
		clearData();
	}
	// ---------------------------------------------
	//	Remove Data from Selected LAS Log
	// ---------------------------------------------
	private void removeData()
	{
		plotDigitizerStruct		stP	= null;
		if(pDigitTable != null)
		{
			// Removes the row selected in the points table from the current curve, matched by the
			// point's key.
			stP = pDigitTable.getRowData();
			// remove selected entry
			if(stP != null)
			{
				stData[iLog] = plotDigitizerUtility.remove(stP.sKEY, stData[iLog]);
				// update the Data List
				pDigitTable.setData(stData[iLog]);
				// update the plot data
				setPlotList();
			}
		}
	}
	// ---------------------------------------------
	//	Remove All Data from Selected LAS Log
	// ---------------------------------------------
	private void removeAllData()
	{
		int				i			= 0;
		if(pDigitTable != null)
		{
			// remove each point
			for(i=0; i<stData[iLog].iCount; i++)
			{
				if(stData[iLog].stItem[i] != null)
				{
					stData[iLog].stItem[i].delete();
				}
				stData[iLog].stItem[i] = null;
			}
			// The points are freed and the count is reset, but the array itself is kept.
			stData[iLog].iCount = 0;
			// update the Data List
			pDigitTable.setData(stData[iLog]);
			// update the plot data
			setPlotList();
		}
	}
	// ---------------------------------------
	//	Normalize LAS Curves with Same Depths
	// ---------------------------------------
	private void normalize()
	{
		int					k			= 0;
		String				sType		= "";
		double				dDepth		= 0.0;
		double				dTop		= 0.0;
		double				dCount		= 0.0;
		double				dY0			= 0.0;
		double				dY1			= 0.0;
		double				dX0			= 0.0;
		double				dX1			= 0.0;
		int					iY0			= 0;
		int					iY1			= 0;
		int					iX0			= 0;
		int					iX1			= 0;
		int					iCount		= 0;
		plotDigitizerStruct	stP			= null;
		// erase any old data items
		if(stDataN != null)
		{
			// Old normalized lists are freed first. This array was sized by iCurves on the
			// previous run.
			for(k=0; k<stDataN.length; k++)
			{
				if(stDataN[k] != null)
				{
					stDataN[k].delete();
					stDataN[k] = null;
				}
			}
			stDataN = null;
		}
		// start at the whole foot of the start depth
		dTop	= (int)dStart;
		// number of samples, drop remainder
		dCount	= Math.abs(dEnd-dTop)/_SAMPLE[iSample];
		// Sampling starts at the whole foot at or below dStart and drops any partial last step.
		// With dStart 1000.3, dEnd 1010.0 and a 1/2 ft step, dTop is 1000, dCount is 20.0 and
		// iCount is 21 rows.
		iCount	= 1+(int)dCount;
		// set header info
		stLAS = loadCurves(iCurves, sCurves, stLAS);
		// initialize data
		stLAS = initData(iCount, iCurves, dNull, stLAS);
		// allocate the new normalized curves
		stDataN = new plotDigitizerListStruct[iCurves];
		// loadCurves and initData have just rebuilt the header and a dNull-filled table of iCount
		// rows by iCurves+1 columns. Curve k writes column k+1, and depth goes in column 0.
		for(k=0; k<iCurves; k++)
		{
			// create a class for each curve
			stDataN[k]			= new plotDigitizerListStruct();
			// set the count
			stDataN[k].stItem	= new plotDigitizerStruct[iCount];
			stDataN[k].iCount	= iCount;
			// get the grid type
			sType				= new String(sCurves[k][6]);
			// loop through each data item
			for(int i=0; i<iCount; i++)
			{
				// set the depth for the sample
				dDepth = mathDigitizer.Depth(i, _SAMPLE[iSample], dTop);
				// set depth the first time
				if(k == 0)
				{
					// The depth column is written only once, on the first curve, because every
					// curve shares the same sample depths.
					stLAS.sData[i][0]	= new String(""+dDepth);
				}
				// point data item
				stP					= new plotDigitizerStruct();
				// unique name for edit plots
				stP.sKEY			= new String(cmnString.UniqueName()+"_"+i);
				stP.dY				= dDepth;
				// set the point positions to 0
				stP.iY				= 0;
				// dX, and the matching table cell in column k+1, stay dNull unless two consecutive
				// points satisfy dY[j] <= depth < dY[j+1]. Depths above the first point, or at or
				// below the last point, get no value, and a curve with one point gets none at all.
				stP.dX				= dNull;
				stP.iX				= 0;
				// plot information
				stP.iColor[0]		= PT_COLOR[k][0];	// red
				stP.iColor[1]		= PT_COLOR[k][1];	// green
				stP.iColor[2]		= PT_COLOR[k][2];	// blue
				// interpolate the value if are within endpoints
				for(int j=0; j<(stData[k].iCount-1); j++)
				{
					// bounds hold the depth
					if((dDepth >= stData[k].stItem[j].dY)	&&
					   (dDepth <  stData[k].stItem[j+1].dY))
					{
						// depth interval
						dY0	= stData[k].stItem[j].dY;
						// The bracket search needs each curve's points in ascending depth order;
						// addData sorts after every insert to keep that order.
						dY1	= stData[k].stItem[j+1].dY;
						// get the values
						dX0	= stData[k].stItem[j].dX;
						dX1	= stData[k].stItem[j+1].dX;
						// change the value to log
						if(sType.equals("Log"))
						{
							// Log grids interpolate in log10 space and convert back, so their
							// values must be positive. Math.log returns NaN for negatives and
							// -Infinity for zero.
							dX0	= Math.log(dX0)/Math.log(10.0);
							dX1	= Math.log(dX1)/Math.log(10.0);
						}
						// default to the lower point
						stP.dX	= dX1;
						// interpolate the value
						if(dY1 != dY0)
						{
							// The value is interpolated back from the lower point. Points at 1000
							// ft = 50 and 1002 ft = 70 give 70 - 1.5*20/2 = 55 at 1000.5 ft. On a
							// Log grid, values 2 and 20 give about 6.32 halfway.
							stP.dX	= dX1 - (dY1-dDepth)*(dX1-dX0)/(dY1-dY0);
						}
						// change back to linear
						if(sType.equals("Log"))
						{
							stP.dX	= Math.pow(10,stP.dX);
						}
						// The value is rounded to three decimals before it is stored, so 6.32456
						// becomes 6.325.
						stP.dX				= Math.round(stP.dX*1000)/1000.0;	// 3 decimals
						// get the pixel depths
						iY0	= stData[k].stItem[j].iY;
						iY1	= stData[k].stItem[j+1].iY;
						// default to the lower point
						stP.iY	= iY1;
						// interpolate the pixel depth
						if(dY1 != dY0)
						{
							// Pixel depth is interpolated the same way, and the int cast truncates
							// toward zero.
							stP.iY	= iY1 - (int)((dY1-dDepth)*(iY1-iY0)/(dY1-dY0));
						}
						// get the pixel values
						iX0	= stData[k].stItem[j].iX;
						iX1	= stData[k].stItem[j+1].iX;
						// default to the lower point
						stP.iX	= iX1;
						// interpolate the pixel value
						if(iY1 != iY0)
						{
							// Pixel X follows the interpolated pixel Y using integer arithmetic,
							// so the division truncates. Equal pixel depths keep the lower point's
							// X.
							stP.iX	= iX1 - (iY1-stP.iY)*(iX1-iX0)/(iY1-iY0);
						}
						// update the data items
						stLAS.sData[i][k+1] = new String(""+stP.dX);
					}
				}
				// add the point to the normalized curve
				stDataN[k] = plotDigitizerUtility.add(stP, stDataN[k]);
				// done with Data
				stP.delete();
				stP = null;
			}
		}
		// update the plot data
		setNormalizedPlotList();
	}

	// ----------------------------------------------------------------
	//	Load Curves into String Array
	// ----------------------------------------------------------------
	private static las3Struct loadCurves(int iCount, String [][]sCurves,las3Struct stLas)
	{
		// Rebuilds the curve header from the Step 3 rows.
		int					k				= 0;
		// reset all previous data values
		if(stLas.iCurveRows > 0)
		{
			// set the number of rows
			stLas.iCurveRows = 0;
			// set the number of columns
			stLas.iCurveCols = _TOTAL;
			stLas.iCurve	= null;
			stLas.sCurve	= null;
			stLas.sCurves	= null;
			stLas.save		= null;
		}
		// set the number of rows (counting depth)
		stLas.iCurveRows= iCount+1;
		// set the number of columns
		stLas.sCurves	= new String [stLas.iCurveRows][_TOTAL];
		// The header has DEPT in row 0 and then one row per curve, so header row k describes data
		// column k.
		stLas.save		= new String[stLas.iCurveRows];
		// add depth
		stLas.save[k]		= new String("X");
		stLas.sCurves[k][_MNEMONIC]		= new String("DEPT");
		// set unit, value, and description
		stLas.sCurves[k][_UNIT]		= new String("F");
		stLas.sCurves[k][_VALUE]		= new String("");
		stLas.sCurves[k][_DESCRIPTION]		= new String("Depth");
		stLas.sCurves[k][_FORMAT]		= new String("F");
		stLas.sCurves[k][_ASSOCIATION]		= new String("");
		k		= k+1;
		// enter each curve
		for(int i=0; i<iCount; i++)
		{
			stLas.save[k]	= new String("X");
			// Mnemonic, unit and description come from columns 1, 3 and 2 of the curve row.
			stLas.sCurves[k][_MNEMONIC]		= new String(sCurves[i][1]);
			// set unit, value, and description
			stLas.sCurves[k][_UNIT]		= new String(sCurves[i][3]);
			stLas.sCurves[k][_VALUE]		= new String("");
			stLas.sCurves[k][_DESCRIPTION]		= new String(sCurves[i][2]);
			stLas.sCurves[k][_FORMAT]		= new String("F");
			stLas.sCurves[k][_ASSOCIATION]		= new String("");
			k		= k+1;
		}
		return stLas;
	}
	// ----------------------------------------------------------------
	//	Init Data
	// ----------------------------------------------------------------
	private static las3Struct initData(int iRows,int iCols,double dNull,las3Struct stLas)
	{
		int					i			= 0;
		int					j			= 0;
		// reset all previous data values
		if(stLas.iRows > 0)
		{
			// set the number of rows
			stLas.iRows 	= 0;
			// set the number of columns
			stLas.iColumns	= 0;
			stLas.sData		= null;
		}
		// set the number of rows
		stLas.iRows		= iRows;
		// set the number of columns (counting depth)
		stLas.iColumns	= iCols+1;
		// The table has iCols curve columns plus the depth column. Every cell starts as dNull
		// text, such as "-999.25", so samples that get no value stay null.
		stLas.sData		= new String[stLas.iRows][stLas.iColumns];

		// initialize the array with dNull values
		for(i=0; i<stLas.iRows; i++)
		{
			for(j=0; j<stLas.iColumns; j++)
			{
				stLas.sData[i][j]	= new String(""+dNull);
			}
		}
		return stLas;
	}

	// ------------------------
	//	View Line Length
	// ------------------------
	// check the position of the boxes
	private void check()
	{
		int					i			= 0;
		if(stBoxes != null)
		{
			// flag each corner that is set
			for(i=0; i<4; i++)
			{
				// A corner counts as set only when both x and y are above zero, so a point on
				// pixel row or column 0 reads as unset. Flags are written only for the current
				// track.
				if((stBoxes.stItem[iTrack].iBox[i][0] > 0)	&&
				   (stBoxes.stItem[iTrack].iBox[i][1] > 0))
				{
					iBox[iTrack][i] = 1;			// true
				}
				else
				{
					iBox[iTrack][i] = 0;			// false
				}
			}
		}
	}
	// reset the line lengths
	private void compute()
	{
		int					iX0					= 0;
		int					iY0					= 0;
		int					iX1					= 0;
		int					iY1					= 0;
		int					iX2					= 0;
		int					iY2					= 0;
		
		// dTotal changes only when the depths differ and dEnd is positive; otherwise it keeps its
		// last value. An end depth above the start depth gives a negative total.
		if((dStart != dEnd) &&
		   (dEnd > 0.0))
		{
			dTotal = dEnd - dStart;
		}
		// compute the area length
		if(stBoxes != null)
		{
			// start depth, left axis
			iX0		= stBoxes.stItem[iTrack].iBox[_START_LEFT][0];
			iY0		= stBoxes.stItem[iTrack].iBox[_START_LEFT][1];
			// start depth, right axis
			iX1		= stBoxes.stItem[iTrack].iBox[_START_RIGHT][0];
			iY1		= stBoxes.stItem[iTrack].iBox[_START_RIGHT][1];
			// end depth, left axis
			iX2		= stBoxes.stItem[iTrack].iBox[_END_LEFT][0];
			// Height is the distance from start-left to end-left, and width is the distance from
			// start-left to start-right, both truncated to whole pixels. Corners (100,50),
			// (100,850) and (400,50) give 800 and 300. Both are recomputed only once the two
			// diagonal corners are flagged.
			iY2		= stBoxes.stItem[iTrack].iBox[_END_LEFT][1];
			// both diagonal corners are set
			if((iBox[iTrack][_START_LEFT] > 0) &&
			   (iBox[iTrack][_END_RIGHT] > 0))
			{
				// height along the left axis, width along the start depth
				dHeight[iTrack] = (int)Math.sqrt((iX0-iX2) * (iX0-iX2) +
		                                       (iY0-iY2) * (iY0-iY2));
				dWidth[iTrack] = (int)Math.sqrt((iX1-iX0) * (iX1-iX0) +
		                                      (iY1-iY0) * (iY1-iY0));
			}
		}
	}

	// --------------------------------------------
	//	Find the LAS Image File
	// --------------------------------------------
	private void find()
	{
		// close search object
		closeSearch();
		// find an image file
		pFind = new guiSearch(notifier);
	}

	// --------------------------------------------
	//	KGS Log Tools
	// --------------------------------------------
	// call KGS Tools
	private void KGS()
	{
		// close KGS tools
		closeKGS();
		// find a KGS Tool
		pTools = new lasLogToolsFrame(notifier);
	}

	// -----------------------
	//	Button and Radio Button Actions
	// -----------------------
	@Override
	public void actionPerformed(ActionEvent event)
	{
		int					i			= 0;
		int					j			= 0;
		// image file request
		if (event.getSource() == btnImage)
		{
			find();
		}
		// choose a track
		for(i=0; i<2; i++)
		{
			// The Step 2 track is reread on every event, whichever control fired.
			if(rbArea[i].isSelected())
			{
				iTrack = i;
			}
		}
		// set the axis based on selection
		for(i=0; i<2; i++)
		{
			for(j=0; j<2; j++)
			{
				// set the axis
				if (event.getSource() == rbAxis[i][j])
				{
					// set capture
					iCapture = _AREA;
					// Choosing a corner leaves data capture; iLog -1 marks that no curve is
					// selected.
					iLog			= -1;
					// corner selected
					if(rbAxis[0][0].isSelected())
					{
						iCapture	= _AREA;
						iDepth		= _START_DEPTH;
						iAxis		= _LEFT_AXIS;
					}
					if(rbAxis[0][1].isSelected())
					{
						iCapture	= _AREA;
						iDepth		= _START_DEPTH;
						iAxis		= _RIGHT_AXIS;
					}
					if(rbAxis[1][0].isSelected())
					{
						iCapture	= _AREA;
						iDepth		= _END_DEPTH;
						iAxis		= _LEFT_AXIS;
					}
					if(rbAxis[1][1].isSelected())
					{
						iCapture	= _AREA;
						iDepth		= _END_DEPTH;
						iAxis		= _RIGHT_AXIS;
					}
				}
			}
		}
		// clear area
		if (event.getSource() == btnClearArea)
		{
			clearArea();
		}
		// Add Log
		if (event.getSource() == btnAdd)
		{
			addLog();
		}
		// modify Log
		if (event.getSource() == btnModify)
		{
			modifyLog();
		}
		// Remove Log
		if (event.getSource() == btnRemove)
		{
			removeLog();
		}
		// Remove All Logs
		if (event.getSource() == btnRemoveAll)
		{
			removeAllLog();
		}
		// Clear Log from Entry
		if (event.getSource() == btnClear)
		{
			clear();
		}
		// find a KGS Tool
		if (event.getSource() == btnKGS)
		{
			KGS();
		}
		// set the data curve to be plotted
		for(i=0; i<iCurves; i++)
		{
			if(event.getSource() == rbCurves[i])
			{
				// set capture
				iCapture = _DATA;
				// Later image clicks go to this curve, and its points are shown.
				iLog	= i;
				// set the data values
				if(pDigitTable != null)
				{
					pDigitTable.setData(stData[iLog]);
				}
			}
		}
		// set the wrap
		for(i=0; i<4; i++)
		{
			if(event.getSource() == rbWrap[i])
			{
				// wrap by selection or entered count
				switch(i)
				{
					case 0:
						iWrap = -1;
						break;
					case 1:
						iWrap = 0;
						break;
					case 2:
						iWrap = 1;
						break;
					case 3:
						// The typed count is read at click time and truncated toward zero. Later
						// edits need another click to take effect.
						iWrap = (int)cmnString.stringToDouble(txtWrap.getText());	// numeric value
						break;
				}
			}
		}
		// Add Point
		if ((event.getSource() == btnAddXY) && (iLog > -1))
		{
			addData();
		}
		// Remove Point
		if ((event.getSource() == btnRemoveXY) && (iLog > -1))
		{
			removeData();
		}
		// Remove All Points
		if ((event.getSource() == btnRemoveAllXY) && (iLog > -1))
		{
			removeAllData();
		}
		// set sampling size, depth step
		for(i=0; i<3; i++)
		{
			if (event.getSource() == rbSample[i])
			{
				// A new step affects only the next normalize.
				iSample = i;
			}
		}
		// normalize the data - digitize
		if (event.getSource() == btnNormalize)
		{
			normalize();
		}
		// Transfer the Data back to the caller
		if (event.getSource() == btnTransfer)
		{
			if(pNotifier != null)
			{
				// Tells observers the data is ready. Results are available from getData, getCurves
				// and the depth getters.
				pNotifier.notifyObservers(new String("LAS Digitizer"));
			}
		}
		// set buttons
		setButtons();
		// exit pane
		if (event.getSource() == mExit)
		{
			// Exit is handled after setButtons because close() nulls the controls.
			close();
		}
	}

	// -----------------------------------
	//	Text Field Focus Lost
	// -----------------------------------
	// get text variables
	protected void focusLost(FocusEvent event)
	{
		// The edited field must be numeric. Bad input shows a dialog and leaves the stored value
		// unchanged.
		int				i			= 0;
		int				j			= 0;

		int				iX0			= 0;
		int				iY0			= 0;
		int				iX1			= 0;
		int				iY1			= 0;

		int				iResult		= 0;
		String			zTitle		= "";
		String			zMessage	= new String("");	// user feedback if error 
		String			zField		= new String("");	// Field to test if numeric

		// Start
		if (event.getSource() == txtStart)
		{
			iResult			= 1;
			zField			= txtStart.getText();
			zMessage		= new String("Starting Depth Value is a Numeric Field");
		}
		// End
		if (event.getSource() == txtEnd)
		{
			iResult			= 1;
			zField			= txtEnd.getText();
			zMessage		= new String("Ending Depth Value is a Numeric Field");
		}
		// Capture
		for(i=0; i<2; i++)
		{
			for(j=0; j<4; j++)
			{
				if (event.getSource() == txtAxis[i][j])
				{
					iResult			= 1;
					zField			= txtAxis[i][j].getText();
					// i: start or end depth, j: left X, left Y, right X, right Y
					switch(i)
					{
						case 0:
							// what point data item we're editing
							switch(j)
							{
								case 0:
									zTitle	= new String("Start Depth: Left Axis X Point");
									break;
								case 1:
									zTitle	= new String("Start Depth: Left Axis Y Point");
									break;
								case 2:
									zTitle	= new String("Start Depth: Right Axis X Point");
									break;
								case 3:
									zTitle	= new String("Start Depth: Right Axis Y Point");
									break;
							}
							break;
						case 1:
							switch(j)
							{
								case 0:
									zTitle	= new String("End Depth: Left Axis X Point");
									break;
								case 1:
									zTitle	= new String("End Depth: Left Axis Y Point");
									break;
								case 2:
									zTitle	= new String("End Depth: Right Axis X Point");
									break;
								case 3:
									zTitle	= new String("End Depth: Right Axis Y Point");
									break;
							}
							break;
					}
					// create the error message
					zMessage		= new String(zTitle + " Value is a Numeric Field");
				}
			}
		}
		// test field
		if(iResult == 1)
		{
			iResult = 0;
			if(cmnString.isNumeric(zField))
			{
				iResult = 1;
			}
			else
			{
				// User Feedback
				JOptionPane.showMessageDialog(null, zMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
			}
		}
		// update the data
		if(iResult == 1)
		{
			// set the start depth
			if (event.getSource() == txtStart)
			{
				// Depth edits refresh the total through compute().
				dStart		= cmnString.stringToDouble(zField);
				// reset the area
				compute();
			}
			// end depth
			if (event.getSource() == txtEnd)
			{
				dEnd		= cmnString.stringToDouble(zField);
				// reset the area
				compute();
			}
			// capture
			for(i=0; i<2; i++)
			{
				for(j=0; j<4; j++)
				{
					if (event.getSource() == txtAxis[i][j])
					{
						// read the X and Y of the edited axis
						switch(j)
						{
							case 0:
							case 1:
								// Editing either coordinate reads both fields of that point and
								// writes them as a pair. j 0 and 1 are the left-axis point, and j
								// 2 and 3 are the right-axis point.
								iX0		= (int)cmnString.stringToDouble(txtAxis[i][0].getText());	// numeric value
								iY0		= (int)cmnString.stringToDouble(txtAxis[i][1].getText());
								break;
							case 2:
							case 3:
								iX1		= (int)cmnString.stringToDouble(txtAxis[i][2].getText());
								iY1		= (int)cmnString.stringToDouble(txtAxis[i][3].getText());
								break;
						}
						// set the points
						switch(i)
						{
							case 0:
								// start depth
								switch(j)
								{
									case 0:
									case 1:
										// These use the same corner slots as setPlotBoxes: start
										// depth goes to _START_LEFT and _START_RIGHT, and end depth to
										// _END_LEFT and _END_RIGHT.
										stBoxes.stItem[iTrack].iBox[_START_LEFT][0]	= iX0;
										stBoxes.stItem[iTrack].iBox[_START_LEFT][1]	= iY0;
										break;
									case 2:
									case 3:
										stBoxes.stItem[iTrack].iBox[_START_RIGHT][0]	= iX1;
										stBoxes.stItem[iTrack].iBox[_START_RIGHT][1]	= iY1;
										break;
								}
								break;
							case 1:
								// end depth
								switch(j)
								{
									case 0:
									case 1:
										stBoxes.stItem[iTrack].iBox[_END_LEFT][0]	= iX0;
										stBoxes.stItem[iTrack].iBox[_END_LEFT][1]	= iY0;
										break;
									case 2:
									case 3:
										stBoxes.stItem[iTrack].iBox[_END_RIGHT][0]	= iX1;
										stBoxes.stItem[iTrack].iBox[_END_RIGHT][1]	= iY1;
										break;
								}
								break;
						}
						// check the position of the boxes
						check();
						// reset the area selection
						compute();
						// update the plot display
						if(pDigit != null)
						{
							pDigit.setBoxes(stBoxes);
						}
					}
				}
			}
		}
		// Buttons refresh even when validation fails.
		setButtons();
	}

	// -----------------------------------
	//	Listen for Child Frame Messages
	// -----------------------------------
	@Override
	public void update(Observable o, Object arg)
	{
		// arg must be a non-null String; anything else throws here.
		String				sMessage			= new String((String)arg);

		// handle messages from other objects
		if(sMessage.equals("Get Directory & Filename"))
		{
			// get the image file directory
			sPath = new String(pFind.getDirectory());
			// close the search
			closeSearch();
			// validate the image file selection and display
			if(sPath.length() > 0)
			{
				// close old digitizer
				closeDigitizer();
				// display the image
				pDigit = new plotDigitizerFrame(notifier, sPath, iControlWidth);
			}
		}

		// transfer KGS Log Tool
		if(sMessage.equals("Get LAS Standard Tool"))
		{
			// The chosen tool fills in Step 3, and the tools window closes.
			getTools();
		}
		// transfer digitizer objects
		if(sMessage.equals("Digitizer Mouse Clicked"))
		{
			// get mouse coordinates from plot digitizer
			getPlotData();
		}
	}
}
