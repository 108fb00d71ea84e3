/*
 * Static helpers that turn text lines into labelled pieces. They test the first character of a
 * trimmed line, split a header line of the form mnemonic.unit value : description {format} |
 * association into [text, type] rows, split a delimited data line while keeping quoted fields
 * whole, and map a section title to a row of VALID_SECTIONS. No instance state is kept; the only
 * shared data are constant tables taken from las3Constants. splitLine builds its rows through
 * addData, getDescription and getFormatText; getSection and getAssociation both end in
 * getValidSection; splitDataLine strips quotes with removeQuotes.
 */
package las3;

public class  las3Parse {
	// CONSTANTS
	// CHARACTER CONSTANTS
	public static final int _TILDE = 0 ;
	public static final char TILDE = '~' ; 
	public static final int _POUND = 1 ;
	public static final char POUND = '#' ;
	public static final int _PERIOD = 2 ;
	public static final char PERIOD = '.' ;
	public static final int _COLON = 3 ;
	public static final char COLON = ':' ;
	public static final int _SEMI_COLON = 4 ;
	public static final char SEMI_COLON = ';' ;
	public static final int _BRACE_LEFT = 5 ;
	public static final char BRACE_LEFT = '{' ;
	public static final int _BRACE_RIGHT = 6 ;
	public static final char BRACE_RIGHT = '}' ;
	public static final int _BRACKET_LEFT = 7 ;
	public static final char BRACKET_LEFT = '[' ;
	public static final int _BRACKET_RIGHT = 8 ;
	public static final char BRACKET_RIGHT = ']' ;
	public static final int _BAR = 9 ;
	public static final char BAR = '|' ;
	public static final int _TAB = 10 ;
	public static final char TAB = '\t' ;
	public static final int _COMMA = 11 ;
	public static final char COMMA = ',' ;
	public static final int _SPACE = 12 ;
	public static final char SPACE = ' ' ;
	/**
	 * The int constants such as _POUND index this table, and the line tests below compare against
	 * its entries, not the char constants.
	 */
	public static final String[] CHAR = las3Constants.CHAR ;
	public static final String[] SECTIONS = las3Constants.SECTIONS ;
	public static final String[] SECTION = las3Constants.SECTION ;
	public static final String[][] ALTERNATE = las3Constants.ALTERNATE ;
	public static final String[][] VALID_SECTIONS = las3Constants.VALID_SECTIONS ;

	/**
	 * Compares the first character of the trimmed line with CHAR[_POUND]. The untrimmed line must
	 * be at least two characters long, so a one-character line returns false, and a null line
	 * throws. The three tests that follow work the same way with other entries.
	 */
	public static boolean isCommentLine ( String line ) { boolean status = false ;
		String sTemp = "" ;
		if ( line.length() >= 2 && line.trim().length() > 0 ) {
			sTemp = line.trim().substring(0, 1) ;
			if ( sTemp.equals( las3Parse.CHAR[las3Parse._POUND] ) ) { status = true ; }
		}
		return status ;
	}

	public static boolean isSectionTitle ( String line ) { boolean status = false ;
		String sTemp = "" ;
		if ( line.length() >= 2 && line.trim().length() > 0 ) {
			sTemp = line.trim().substring(0, 1) ;
			if ( sTemp.equals( las3Parse.CHAR[las3Parse._TILDE] ) ) { status = true ; }
		}
		return status ;
	}

	public static boolean is1stSpace ( String line ) { boolean status = false ;
		String sTemp = "" ;
		if ( line.length() >= 2 && line.trim().length() > 0 ) {
			sTemp = line.trim().substring(0, 1) ;
			if ( sTemp.equals( las3Parse.CHAR[las3Parse._SPACE] ) ) { status = true ; }
		}
		return status ;
	}

	public static boolean is1stBrace ( String line ) { boolean status = false ;
		String sTemp = "" ;
		if ( line.length() >= 2 && line.trim().length() > 0 ) {
			sTemp = line.trim().substring(0, 1) ;
			if ( sTemp.equals( las3Parse.CHAR[las3Parse._BRACE_LEFT] ) ) { status = true ; }
		}
		return status ;
	}

	/**
	 * Collects the characters between each '{' and the next '}', joining all groups: "Depth
	 * {F10.2}" gives "F10.2", and "a{x}b{y}" gives "xy". Null or brace-free input gives "".
	 */
	public static String getFormatText( String line ) { String data = new String( "" ) ;
		char[] sChars = null ;
		boolean status = false ;
		if ( line != null ) {
			sChars = line.toCharArray() ;
			for (int y = 0; y < sChars.length; y++ ) {
				     if ( sChars[y] == las3Parse.BRACE_LEFT ) { status = true ; }
				else if ( sChars[y] == las3Parse.BRACE_RIGHT ) { status = false ; } 
				else if ( status == true ) { data = new String( data + sChars[y] ) ; }
			}
		}
		return data ;
	}

	/**
	 * Keeps only the characters before the first brace of either kind, since status never turns
	 * back on: "Depth {F10.2} more" gives "Depth " with its trailing space.
	 */
	public static String getDescription( String line ) { String data = new String( "" ) ;
		char[] sChars = null ;
		boolean status = true ;
		if ( line != null ) {
			sChars = line.toCharArray() ;
			for (int y = 0; y < sChars.length; y++ ) {
				     if ( sChars[y] == las3Parse.BRACE_LEFT ) { status = false ; }
				else if ( sChars[y] == las3Parse.BRACE_RIGHT ) { status = false ; } 
				else if ( status == true ) { data = new String( data + sChars[y] ) ; }
			}
		}
		return data ;
	}

	/**
	 * Returns {column 5, column 6, index} of the matching VALID_SECTIONS row, or three empty
	 * strings when nothing matches or column 6 is not a SECTION entry.
	 */
	public static String[] getValidSection( String line ) { String[] data = { "", "", "" } ;
		String[] sTemp = { "", "", "" } ;
		boolean status = false ;
		int lth = 0 ;
		int x = 0 ;
		int c = 0 ; 
		if ( line.length() > 0 ) {
			// Exact pass over columns 0 to 4 of every row; status is never reset, so a later
			// matching row replaces c.
			for ( int j = 0; j < las3Parse.VALID_SECTIONS.length; j++ ) { for ( x = 0; x < 5; x++ ) {
				sTemp[0] = new String( "" ) ;
				sTemp[1] = new String( "" ) ;
				sTemp[2] = new String( "" ) ;
				lth = line.length() ;
				if ( line.equals( las3Parse.VALID_SECTIONS[j][x] ) ) {
					status = true ;
					c = j ;
				}
				if ( status == true ) {
					sTemp[0] = new String( las3Parse.VALID_SECTIONS[c][5] ) ;
					sTemp[1] = new String( las3Parse.VALID_SECTIONS[c][6] ) ;
					for ( int y = 0; y < las3Parse.SECTION.length; y++ ) {
						if ( sTemp[1].equals( las3Parse.SECTION[y] ) ) {
							data[0] = new String( sTemp[0] ) ;
							data[1] = new String( sTemp[1] ) ;
							data[2] = new String( "0" ) ;
						}
					}
				}
			} }
			// Indexed pass, run only when the exact pass found nothing; candidates are each name
			// followed by [0] to [9], and y becomes data[2].
			if ( data[0].length() == 0 ) {
				for ( int j = 0; j < las3Parse.VALID_SECTIONS.length; j++ ) { for ( x = 0; x < 5; x++ ) {
					sTemp[0] = new String( "" ) ;
					sTemp[1] = new String( "" ) ;
					sTemp[2] = new String( "" ) ;
					lth = line.length() ;
					for ( int y = 0; y < 10 ; y++ ) {
						// All lth characters of the line are compared with the start of the
						// candidate, so a line longer than the candidate never matches, while a
						// shorter line matches when it is a prefix.
						if ( line.regionMatches( 0, las3Parse.VALID_SECTIONS[j][x] + "[" + y + "]" , 0, lth ) ) {
							sTemp[0] = new String( las3Parse.VALID_SECTIONS[j][5] ) ;
							sTemp[1] = new String( las3Parse.VALID_SECTIONS[j][6] ) ;
							for ( int z = 0; z < las3Parse.SECTION.length; z++ ) {
								if ( sTemp[1].equals( las3Parse.SECTION[z] ) ) {
									data[0] = new String( sTemp[0] ) ;
									data[1] = new String( sTemp[1] ) ;
									data[2] = new String( "" + y ) ;
								}
							}
						}
					}
				} }
			}
		}
		return data ;
	}

	/**
	 * Looks up only the first space-separated word, uppercased; a line starting with a space gives
	 * an empty first word and so the empty result.
	 */
	public static String[] getSection( String line ) { String[] data = { "", "", "0" } ;
		String sSplit = "[ ]+" ;
		String[] sWord = null ;
		if ( line.length() > 0 ) {
			sWord = line.split( sSplit ) ;
			data = getValidSection( sWord[0].toUpperCase() ) ;
		}
		return data ;
	}

	public static String[] getSection( String line, double version ) { String[] data = { "", "", "0" } ;
		String sSplit = "[ ]+" ;
		String[] sWord = null ;
		String sTemp = "" ;
		if ( line.length() > 0 ) {
			sWord = line.split( sSplit ) ;
			sTemp = new String( sWord[0] ) ;
			// For version 2.0 only the first two characters are looked up, so that word must be at
			// least two characters long or substring throws.
			if ( version == 2.0 ) { sTemp = new String( sWord[0].substring( 0, 2) ) ; }
			data = getValidSection( sTemp.toUpperCase() ) ;
		}
		return data ;
	}

	/**
	 * Uppercases and looks up the whole line, spaces included.
	 */
	public static String[] getAssociation( String line ) { String[] data = { "", "", "0" } ;
		if ( line.length() > 0 ) {
			data = getValidSection( line.toUpperCase() ) ;
		}
		return data ;
	}

	/**
	 * Trims the first two pieces between runs of '|': "A || B | C" gives {"A", "B"}; further
	 * pieces are dropped.
	 */
	public static String[] splitTitle( String line ) { String[] data = { "", "" } ;
		String[] sTitle = null ;
		String sSplit = "[|]+" ;
		if ( line.length() > 0 ) {
			sTitle = line.split( sSplit ) ;
			if ( sTitle.length > 1 ) {
				data[0] = new String( sTitle[0].trim() ) ;
				data[1] = new String( sTitle[1].trim() ) ;
			} else if ( sTitle.length > 0 ) {
				data[0] = new String( sTitle[0].trim() ) ;
			}
		}
		return data ;
	}

	/**
	 * Returns [text, type] rows, or null for an empty line. For "STRT.M 1670.0 : Start {F10.1} |
	 * A" the rows are MNEM STRT, UNIT M, VALUE 1670.0, DESCRIPTION "Start ", FORMAT F10.1,
	 * ASSOCIATION A. Rows after MNEM are added only when their text is non-empty.
	 */
	public static String[][] splitLine ( String line, String delim ) { int x = 0, y = 0 ;
		String[][] data = null ;
		String[] temp = { "", "", "", "" } ;
		String sMnem = "[.]+" ;
		String sColon = "[:]+" ;
		String sBar = "[|]+" ;
		String sSpace = "[ ]+" ;
		String sDelim = "[" + delim + "]+" ;
		String[] sTemp = null ;
		if ( line.length() > 0 ) {
			// L I N E
			// split at the last colon, so a value such as a time of day keeps its colons
			sTemp = line.split( sColon + "(?!.*:)" ) ;
			if ( sTemp.length > 1 ) {
				// M N E M O N I C ,  U N I T   A N D   V A L U E
				temp[0] = new String( sTemp[0] ) ;
				// D E S C R I P T I O N ,  F O R M A T   A N D   A S S O C I A T I O N
				temp[1] = new String( sTemp[1] ) ;
			} else { temp[0] = new String( sTemp[0] ) ; }
			if ( temp[0].length() > 0 ) {
				// M N E M O N I C
				sTemp = temp[0].trim().split( sMnem ) ;
				if ( sTemp.length > 1 ) {
					data = las3Parse.addData( sTemp[0].trim(), "MNEM", data ) ;
					temp[0] = new String( "" ) ;
					for ( x = 1; x < sTemp.length; x++ ) {
						// Rejoining the pieces with single periods restores the decimal point of a
						// value such as 1670.0.
						if ( x > 1 ) { temp[0] = new String( temp[0] + "." ) ; }
						temp[0] = new String( temp[0] + sTemp[x] ) ;
					}
					if ( temp[0].length() > 0 ) {
						// UNIT and VALUE
						sTemp = temp[0].split( sSpace ) ;
						if ( sTemp.length > 1 ) {
							if ( is1stSpace( sTemp[0] ) == true ) { x = 0 ; }
							else {
								x = 1 ;
								if ( sTemp[0].trim().length() > 0 ) { data = las3Parse.addData( sTemp[0].trim(), "UNIT", data ) ; }
							}
							temp[0] = "" ;
							for ( y = x; y < sTemp.length; y++ ) {
								temp[0] = new String( temp[0] + sTemp[y] + " " ) ;
							}
							if ( temp[0].trim().length() > 0 ) { data = las3Parse.addData( temp[0].trim(), "VALUE", data ) ; }
						} else if ( is1stSpace(sTemp[0]) == true ) { 
							if ( sTemp[0].trim().length() > 0 ) { data = las3Parse.addData( sTemp[0].trim(), "VALUE", data ) ; }
						} else { if ( sTemp[0].trim().length() > 0 ) { data = las3Parse.addData( sTemp[0].trim(), "UNIT", data ) ; } }
					}
				} else { data = las3Parse.addData( sTemp[0].trim(), "MNEM", data ) ; }
			}
			if ( temp[1].length() > 0 ) {
				// D E S C R I P T I O N   A N D   F O R M A T
				sTemp = temp[1].trim().split( sBar ) ;
				if ( sTemp.length > 1 ) {
					// A S S O C I A T I O N
					temp[1] = new String( sTemp[0] ) ;
					temp[2] = new String( sTemp[1] ) ;
				} else { temp[1] = new String( sTemp[0] ) ; }
				if ( temp[1].length() > 0 ) {
					temp[3] = getDescription( sTemp[0].trim() ) ;
					if ( temp[3].length() > 0 ) {
						data = las3Parse.addData( temp[3], "DESCRIPTION", data ) ;
					}
					temp[3] = getFormatText( sTemp[0].trim() ) ;
					if ( temp[3].length() > 0 ) {
						data = las3Parse.addData( temp[3], "FORMAT", data ) ;
					}
				}
				if ( temp[2].length() > 0 ) {
					data = las3Parse.addData( temp[2].trim(), "ASSOCIATION", data ) ;
				}
			}
		}
		return data ;
	}

	public static String[] splitDataLine ( String line, String delim ) { int x = 0, y = 0, z = 0, p = 0 ;
		String[] data = null ;
		String[] sWord = null ;
		String sDelim = "[" + delim + "]+" ;
		String sTemp = "" ;
		String sFirst = "" ;
		String sLast = "" ;
		int iCount = 0 ;
		if ( line.length() > 0 ) {
			// L I N E
			sWord = line.trim().split( sDelim ) ;
			if ( sWord.length > 0 ) {
				data = new String[sWord.length] ;
				iCount = sWord.length ;
				for ( y = 0; y < sWord.length; y++ ) {
					sFirst = "" ;
					sLast = "" ;
					// The last word is never checked for an opening quote.
					if ( y < sWord.length - 1 ) {
						sFirst = new String( sWord[y].substring( 0, 1) ) ;
						sLast = new String( sWord[y].substring( sWord[y].length() - 1, sWord[y].length() ) ) ;
						z = y +1 ;
					}
					// A word that both starts and ends with a quote, a lone quote included, is
					// taken alone. If no later word ends with a quote, the scan runs past the
					// array and throws.
					if ( sFirst.equals( "\"" ) ) {
						// quoted field spans words until one ends with a quote
						while ( ! sLast.equals( "\"" ) ) {
							sLast = new String( sWord[z].substring( sWord[z].length() - 1, sWord[z].length() ) ) ;
							z++ ;
						}
						// MORE THAN ONE FIELD MINIMALLY
						data[p] = new String( sWord[y] ) ;
						// Merged words are joined with delim itself, so runs of delimiters inside
						// quotes shrink to one; each merged word lowers iCount by one.
						for ( x = y+1; x < z; x++ ) {
							data[p] = new String( data[p] + delim + sWord[x] ) ;
							y++ ;
							iCount-- ;
						}
						data[p] = new String( las3Parse.removeQuotes(data[p]) ) ;
						p++ ;
					} else {
						data[p] = new String( sWord[y] ) ;
						p++ ;
					}
				}	// F O R
			}
		}
		// S T R I P  Q U O T E S
		if ( data != null ) {
			if ( data.length > 0 ) {
				// Copying only iCount slots drops the null tail that merging leaves in data.
				sWord = new String[iCount] ;
				for ( x = 0; x < iCount; x++ ) {
					sWord[x] = new String( las3Parse.removeQuotes( data[x] ) ) ;
				}
				data = sWord ;
			}
		}
		return data ;
	}

	/**
	 * Returns a new table with [line, type] appended after copies of the rows of data, or a
	 * one-row table when data is null. Each call copies every row twice, so n appends cost time
	 * proportional to n squared.
	 */
	public static String[][] addData( String line, String type, String[][] data ) { int x = 0, y = 0, row = 0 ;
		String[][] temp = null ;
		if ( data != null ) {
			temp = new String[data.length+1][2] ;
			for ( x = 0; x < data.length; x++ ) {
				for ( y = 0; y < 2; y++ ) {
					temp[row][y] = new String( data[x][y] ) ;
				} row++ ;
			}
		} else {
			temp = new String[1][2] ;
			temp[0][0] = new String( "" ) ;
			temp[0][1] = new String( "" ) ;
		}
		temp[row][0] = new String( line ) ;
		temp[row][1] = new String( type ) ;
		row++ ;
		data = new String[row][2] ;
		for ( x = 0; x < row; x++ ) {
			for ( y = 0; y < 2; y++ ) {
				data[x][y] = new String( temp[x][y] ) ;
			}
		}
		return data ;
	}

	/**
	 * Drops every brace anywhere in the line; null gives "".
	 */
	public static String removeBraces ( String line ) { String sTemp = new String( "" ) ;
		char[] sValues = null ;
		if ( line != null ) {
			sValues = line.toCharArray() ;
			for ( int x = 0; x < sValues.length; x++ ) {
				if ( sValues[x] != las3Parse.BRACE_LEFT && sValues[x] != las3Parse.BRACE_RIGHT ) {
					sTemp = new String( sTemp + sValues[x] ) ;
				}
			}
		}
		return sTemp ;
	}

	/**
	 * Drops every double quote anywhere, so a"b"c becomes abc; null gives "".
	 */
	public static String removeQuotes ( String line ) { String sTemp = new String( "" ) ;
		char[] sValues = null ;
		if ( line != null ) {
			sValues = line.toCharArray() ;
			for ( int x = 0; x < sValues.length; x++ ) {
				if ( sValues[x] != '"' ) {
					sTemp = new String( sTemp + sValues[x] ) ;
				}
			}
		}
		return sTemp ;
	}

}
