/*
 * Static text helpers: number parsing with a 0 fallback, shape tests for numbers and
 * dash-separated identifiers, character encoders for HTML, database and file-name text,
 * clock-based names, and a date-string normalizer. The methods share no state; convertDate builds
 * on removeChar, changetoSlash and isNumeric, and UniqueName builds on stringToInt. Most encoders
 * copy the input one char at a time into a new String and return "" for null. Methods that call
 * toCharArray, replaceAll or split straight on the argument throw a NullPointerException for null.
 */
package cmn;

import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class cmnString {


/** convert string to an integer. */

static public int stringToInt(String txt) {
  // Integer.parseInt also rejects null, blanks around the digits and decimals such as "3.5", so
  // each of these returns this 0 rather than throwing.
  int iVal = 0;
  try { 
    // A bad value throws here, and the method returns 0.
    iVal = Integer.parseInt(txt);
  }
  catch(NumberFormatException e) {
    e.printStackTrace();
  }
  return iVal;
}


/** convert string to an double. */

static public double stringToDouble(String txt) {
  // Double.parseDouble trims surrounding whitespace first, so " 2.5 " parses to 2.5, unlike
  // stringToInt.
  double dVal = 0.0;
  try { 
    // A non-numeric or empty value ends in 0.0; a null value makes parseDouble throw
    // NullPointerException, which is not caught.
    dVal = Double.parseDouble(txt);
  }
  catch(NumberFormatException e) {
    e.printStackTrace();
  }
  return dVal;
}


/** isNumeric. 
    check if string is numeric */

static public boolean isNumeric(String sStr) {
  // Starts true, and no branch can restore it once a character has made it false: the minus case
  // runs only at index 0 and the exponent case requires ret, so one bad character decides the
  // result.
  boolean ret = true;
  boolean flagPoint = false;
  char[] cData = null;

  cData = sStr.toCharArray();
  if(cData.length > 0) {
    for (int i=0; i < cData.length; i++) {
      if (!Character.isDigit(cData[i])) {
        if(i==0 && cData[i]=='-') {
          ret = true;
        }
        else if(cData[i] == '.') {
          if(flagPoint) {
            ret = false;
          }
          else{
            flagPoint = true;
            // Only a string that is just "." fails here; "5." and ".5" both pass, while a second
            // point anywhere fails.
            if(cData.length==1){
              ret = false;
            }
          }
        }
        else if(ret && (cData[i] == 'E' || cData[i] == 'e') && i<(cData.length-2)) {
          if(cData[i+1] == '+' ||
             cData[i+1] == '-' ||
             cData[i+1] == '0' ||
             cData[i+1] == '1' ||
             cData[i+1] == '2' ||
             cData[i+1] == '3' ||
             cData[i+1] == '4' ||
             cData[i+1] == '5' ||
             cData[i+1] == '6' ||
             cData[i+1] == '7' ||
             cData[i+1] == '8' ||
             cData[i+1] == '9') {
            // An exponent is taken only after a numeric start, so an earlier false stays.
            ret = true;
          }
        }
        else{
          // Any other non-digit fails, so blanks, commas and a leading '+' reject the string; for
          // example "1,000" and " 5" are false.
          ret = false;
        }
      }
    }
  }
  else{
    ret = false;
  }

  return ret;
}


/** convertToAnd. 
    convert '&' to 'aand' in String */

static public String convertToAnd(String s) {

  char[] c = null;
  // Each '&' becomes the four letters "aand", so "A&B" gives "AaandB"; the result is rebuilt by
  // concatenation for every char.
  String ret = new String("");

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i < c.length; i++) {
      if(c[i] == '&')
        ret = new String(ret+"aand");
      else
        ret = new String(ret+c[i]);
    }
  }
  return ret;
}


/** replaceSpecialCharsToCH. 
    Encode special HTML characters
      ch038 = & equivalence
      ch034 = double quotation mark (") 
      ch060 = less than sign (<) 
      ch062 = superior to sign (>) 
      ch047 = forward slash (/) 
    Characters that are not identifier parts, whitespace or
    punctuation are dropped. */

static public String replaceSpecialCharsToCH(String s) {

  char[] c = null;
  String ret = new String("");

  if(s != null) {
    //chxxx = char to ASCII
    c = s.toCharArray();
    for(int i=0; i<c.length; i++) {
      // The && pair binds tighter than ||, so a char is kept if it is an identifier part,
      // whitespace, or of a Unicode type from DASH_PUNCTUATION to OTHER_PUNCTUATION; everything
      // else, such as '+', '=' or '$', is silently dropped.
      if(Character.isUnicodeIdentifierPart(c[i]) ||
         Character.isWhitespace(c[i]) ||
         Character.getType(c[i]) >= Character.DASH_PUNCTUATION && 
         Character.getType(c[i]) <= Character.OTHER_PUNCTUATION){
        // For example, "a&b/c" encodes to "ach038bch047c", which replaceCHToSpecialChars turns
        // back into "a&b/c".
        if(c[i] == '&') {
          ret = new String(ret+"ch038");
        }
        else if(c[i] == '\"') {
          ret = new String(ret+"ch034");
        }
        else if(c[i] == '<') {
          ret = new String(ret+"ch060");
        }
        else if(c[i] == '>') {
          ret = new String(ret+"ch062");
        }
        else if(c[i] == '/') {
          ret = new String(ret+"ch047");
        }
        else {
          ret = new String(ret+c[i]);
        }
      }
    }
  }
  return ret;
}


/** replaceCHToSpecialChars. 
    Decode special HTML characters
      ch038  & equivalence
      ch034  double quotation mark (") 
      ch060  less than sign (<) 
      ch062  superior to sign (>) 
      ch047  forward slash (/) */

static public String replaceCHToSpecialChars(String s) {

  // Reverses the ch codes of replaceSpecialCharsToCH. The patterns hold no regex metacharacters,
  // so replaceAll matches them literally, and any "ch038"-style text already in the original
  // string is decoded too.
  String ret = new String("");
  
  //Character 34
  ret = new String(s.replaceAll("ch034", "\""));
  
  //Character 38 AMP &
  ret = new String(ret.replaceAll("ch038", "&"));
  
  //Character 60 LT <
  ret = new String(ret.replaceAll("ch060", "<"));
  
  //Character 62 GT >
  ret = new String(ret.replaceAll("ch062", ">"));
  
  //Character 47 FSL /
  ret = new String(ret.replaceAll("ch047", "/"));

  return ret;
}


/** convertCharsToHTMLChars. 
    Encode special HTML characters
      amp = & equivalence
      quot = double quotation mark (") 
      lt = less than sign (<) 
      gt = superior to sign (>) 
      #47 = forward slash (/) 
      #35 = number sign (#) */

static public String convertCharsToHTMLChars(String s) {

  char[] c = null;
  String ret = new String("");

  if(s != null) {
    //#xx  = char to ASCII
    c = s.toCharArray();
    for(int i=0; i < c.length; i++) {
      // Uses the same keep-or-drop filter as replaceSpecialCharsToCH, so chars outside it are left
      // out of the result rather than escaped.
      if(Character.isUnicodeIdentifierPart(c[i]) ||
         Character.isWhitespace(c[i]) ||
         Character.getType(c[i]) >= Character.DASH_PUNCTUATION && 
         Character.getType(c[i]) <= Character.OTHER_PUNCTUATION){
        if(c[i] == '&') {
          ret = new String(ret+"&amp;");
        }
        else if(c[i] == '\"') {
          ret = new String(ret+"&quot;");
        }
        else if(c[i] == '<') {
          ret = new String(ret+"&lt;");
        }
        else if(c[i] == '>') {
          ret = new String(ret+"&gt;");
        }
        else if(c[i] == '/') {
          ret = new String(ret+"&#47;");
        }
        else if(c[i] == '#') {
          // For example, "a#1" becomes "a&#35;1".
          ret = new String(ret+"&#35;");
        }
        else{
          ret = new String(ret+c[i]);
        }
      }
    }
  }
  return ret;
}


/** convertCharsToDBHTMLChars. 
    Encode special HTML characters for Database
      blank = %20
      &     = aand
      <     = .lt.
      >     = .gt.
      /     = .fsl.
      #     = .no.
      "     = .quot.
*/

static public String convertCharsToDBHTMLChars(String s) {

  char[] c = null;
  String ret = new String("");

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i < c.length; i++) {
      // Uses the same filter as the other encoders; for example, "A & B" becomes "A%20aand%20B".
      if(Character.isUnicodeIdentifierPart(c[i]) ||
         Character.isWhitespace(c[i]) ||
         Character.getType(c[i]) >= Character.DASH_PUNCTUATION && 
         Character.getType(c[i]) <= Character.OTHER_PUNCTUATION){
        if(c[i] == '&') {
          ret = new String(ret+"aand");
        }
        else if(c[i] == ' ') {
          ret = new String(ret+"%20");
        }
        else if(c[i] == '\"') {
          ret = new String(ret+".quot.");
        }
        else if(c[i] == '<') {
          ret = new String(ret+".lt.");
        }
        else if(c[i] == '>') {
          ret = new String(ret+".gt.");
        }
        else if(c[i] == '/') {
          ret = new String(ret+".fsl.");
        }
        else if(c[i] == '#') {
          ret = new String(ret+".no.");
        }
        else {
          ret = new String(ret+c[i]);
        }
      }
    }
  }
  return ret;
}


/** convertAMPandQUOTEToHTMLChars. 
    Encode special HTML characters
      amp = & equivalence
      quot = double quotation mark (") */

static public String convertAMPandQUOTEToHTMLChars(String s) {

  char[] c = null;
  String ret = new String("");

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i < c.length; i++) {
      // No filter here: every char other than '&' and '"' is copied as is, so "x&y" gives
      // "x&amp;y".
      if(c[i] == '&') {
        ret = new String(ret+"&amp;");
      }
      else if(c[i] == '\"') {
        ret = new String(ret+"&quot;");
      }
      else{
        ret = new String(ret+c[i]);
      }
    }
  }
  return ret;
}


/** convertSingleQuoteToDB. 
    replaces (') into ('') */

static public String convertSingleQuoteToDB(String s) {

  char[] c = null;
  String ret = new String("");

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i < c.length; i++) {
      // Doubling each apostrophe lets the text sit inside a single-quoted SQL literal; for
      // example, "it's" becomes "it''s".
      if(c[i] == '\'') {
        ret = new String(ret+"''");
      }
      else{
        ret = new String(ret+c[i]);
      }
    }
  }
  return ret;
}


/** convertToValidFilenameChars. 
    Replaces all characters other than (a-z,A-Z,0-9,_,-,.) by an underscore '_'. */

static public String convertToValidFilenameChars(String s) {

  char[] c = null;
  String ret = new String("");

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i < c.length; i++) {
      //Accept (a-z,A-Z,0-9,_,.,-) all others -> _
      if((c[i] >= '0' && c[i] <= '9') ||
         (c[i] >= 'a' && c[i] <= 'z') ||
         (c[i] >= 'A' && c[i] <= 'Z') ||
         (c[i] == '_') || (c[i] == '.') ||
         (c[i] == '-')) {
        // The ranges are ASCII only, so accented letters also become '_'. For example, "my
        // file#1.txt" gives "my_file_1.txt", and the length never changes.
        ret = new String(ret+c[i]);
      }
      else{
        ret = new String(ret+'_');
      }
    }
  }
  return ret;
}


/** convertNewLineToHTML_BR. 
    Replace newline characters with <BR>, except within the last four characters */

static public String convertNewLineToHTML_BR(String s) {

  char[] c = null;
  String ret = new String("");

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i<c.length; i++){
      // A newline is replaced only when at least four more chars follow it; in "ab\ncd" the
      // newline at index 2 stays because 2+4 = 6 is not below 5.
      if((c[i] == '\n') && (i+4 < c.length)){
        ret = new String(ret+"<BR>");
      }
      else{
        ret = new String(ret+c[i]);
      }
    }
  }
  return ret;
}


/** convertBlankTo_Chars.
    replaces blank to '%20' */

static public String convertBlankTo_Chars(String s) {

  char[] c = null;
  String ret = new String("");

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i < c.length; i++) {
      // For example, "a b" becomes "a%20b"; other whitespace is kept.
      if(c[i] == ' '){
        ret += new String("%20");
      }
      else{
        ret = new String(ret+c[i]);
      }
    }
  }
  return ret;
}


/** convertHTMLSpace. 
    replaces HTML space '%20' with blank */

static public String convertHTMLSpace(String s){
 
  String ret = "";

  // '%' is not a regex metacharacter, so "%20" matches literally; null input throws.
  ret = new String(s.replaceAll("%20", " "));

  return ret;
}


/** convertCharsToSafeChars. 
    Encode special characters
      blank to %20
      & to and */

static public String convertCharsToSafeChars(String s) {

  char[] c = null;
  String ret = new String("");

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i < c.length; i++) {
      // Unlike convertToAnd, '&' becomes the three letters "and", so "A&B" gives "AandB".
      if(c[i] == '&') {
        ret = new String(ret+"and");
      }
      else if(c[i] == ' ') {
        ret = new String(ret+"%20");
      }
      else {
        ret = new String(ret+c[i]);
      }
    }
  }
  return ret;
}


/** UniqueName. 
    Builds a name from the current date and time */

static public String UniqueName() {

  String ret = new String("");

  // Both formats follow the default locale. The parsing below expects a short date of
  // month/day/year split by '/', and a medium time "h:mm:ss" followed by a space and AM or PM;
  // nextToken throws NoSuchElementException when a piece is missing.
  DateFormat dDate = DateFormat.getDateInstance(DateFormat.SHORT);
  DateFormat dTime = DateFormat.getTimeInstance(DateFormat.MEDIUM);

  String sDate = dDate.format(new Date());
  String sTime = dTime.format(new Date());

  StringTokenizer st = new StringTokenizer(sDate, "/");
  String sMonth = st.nextToken();
  if(sMonth.length() < 2) sMonth = new String("0"+sMonth);  
  String sDay = st.nextToken();
  if(sDay.length() < 2) sDay = new String("0"+sDay);  
  String sYear = st.nextToken();
  if(sYear.length() < 2) sYear = new String("0"+sYear);  

  st = new StringTokenizer(sTime, " ");
  String sHourMinSec = st.nextToken();
  String sAMPM = st.nextToken();

  st = new StringTokenizer(sHourMinSec, ":");
  // % 12 first maps 12 to 0, so 12 AM gives "00" and 12 PM gives 0+12 = "12".
  String sHour = new String(""+(stringToInt(st.nextToken()) % 12));
  if(sAMPM.equals("PM")){
    // Turns a PM hour into 24-hour time, e.g. "3" PM becomes "15"; 12 AM is hour 0.
    sHour = new String(""+(12+stringToInt(sHour)));
  }
  if(sHour.length() < 2) sHour = new String("0"+sHour);  
  String sMinu = st.nextToken();
  if(sMinu.length() < 2) sMinu = new String("0"+sMinu);  
  String sSecs = st.nextToken();
  if(sSecs.length() < 2) sSecs = new String("0"+sSecs);  

  // Each field is padded to two digits and joined year first with no separators, so a two-digit
  // year gives twelve chars; a time of 3:04:05 PM contributes "150405".
  ret = new String(sYear+sMonth+sDay+sHour+sMinu+sSecs);

  return ret;
}


/** getDate. 
  get current date in the medium date format */

static public String getDate() {

  String ret = new String("");

  // Uses the MEDIUM date of the default locale, so the wording and field order differ by locale.
  DateFormat dDate = DateFormat.getDateInstance(DateFormat.MEDIUM);

  ret = dDate.format(new Date());

  return ret;
}


/** isAPILike. 
    Check that the string follows the format 99-999-99999-9999 (or a prefix of it). */

static public boolean isAPILike(String s) {

  boolean ret = true;
  char[] c = null;

  c = s.toCharArray();
  // Null throws on toCharArray above; an empty string skips the check and counts as API-like.
  if(c.length > 0) {
    for(int i=0; i<c.length; i++) {
      if(ret) {
        // Checks each index against 99-999-99999-9999: '-' at 2, 6 and 12 and digits at the other
        // indices up to 16. Any prefix such as "15-1" passes, while "1512" fails at index 2; once
        // ret is false the remaining chars are skipped.
        switch(i) {
          case 0: if(Character.isDigit(c[i])){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 1: if(Character.isDigit(c[i])){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 2: if(c[i] == '-'){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 3: if(Character.isDigit(c[i])){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 4: if(Character.isDigit(c[i])){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 5: if(Character.isDigit(c[i])){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 6: if(c[i] == '-'){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 7: if(Character.isDigit(c[i])){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 8: if(Character.isDigit(c[i])){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 9: if(Character.isDigit(c[i])){
                  }
                  else{
                    ret = false;
                  }
                  break;
          case 10: if(Character.isDigit(c[i])){
                   }
                   else{
                     ret = false;
                   }
                   break;
          case 11: if(Character.isDigit(c[i])){
                   }
                   else{
                     ret = false;
                   }
                   break;
          case 12: if(c[i] == '-'){
                   }
                   else{
                     ret = false;
                   }
                   break;
          case 13: if(Character.isDigit(c[i])){
                   }
                   else{
                     ret = false;
                   }
                   break;
          case 14: if(Character.isDigit(c[i])){
                   }
                   else{
                     ret = false;
                   }
                   break;
          case 15: if(Character.isDigit(c[i])){
                   }
                   else{
                     ret = false;
                   }
                   break;
          case 16: if(Character.isDigit(c[i])){
                   }
                   else{
                     ret = false;
                   }
                   break;
          // Index 17 and beyond always fail, so anything longer than the full 17-char form is
          // rejected.
          default: ret = false;
                   break;
        }
      }
    }
  }
  else{
    ret = true;
  }
  return ret;
}


/** convertToAPI.
    Returns API string in the format: 99-999-99999 */

static public String convertToAPI(String s) {
  String ret = new String("");
  String v = null;
  int iLen = 0;

  v = s;
  // Input that does not fit the API pattern and is longer than five chars gets dashes after its
  // second and fifth chars, so "15123456789999" becomes "15-123-456789999". Shorter non-matching
  // input is returned unchanged apart from the cut below.
  if(!isAPILike(v)) {
    //Create API = XX-XXX-XXXXX
    if(v.length() > 5) {
      iLen = v.length();
      ret = new String(v.substring(0,2)+"-"+v.substring(2,5)+"-"+v.substring(5,iLen));
      v = new String(ret);
    }
  }
  // Keeps only the first 12 chars, the 99-999-99999 form, so "15-123-456789999" ends as
  // "15-123-45678" and a full 17-char API loses its last block.
  if(v.length() > 12) {
    v = new String(v.substring(0,12));
  }
  return v;
}


/** removeSpaces. */

static public String removeSpaces(String s) {

  String ret = "";
  StringTokenizer st = null;
  char cSpace = ' ';

  // Spaces are only delimiters and the tokens are joined directly, so " a b  c " gives "abc"; tabs
  // are not delimiters and stay.
  st = new StringTokenizer(s, new String(""+cSpace), false);
  while(st.hasMoreElements()) {
    ret = ret + st.nextElement();
  }

  return ret;
}


/** padWithSpaces. */

static public String padWithSpaces(String s, int padLen){

  String ret = new String(s);
  String sPad = new String(" ");

  int totLen = 0;
  totLen = s.length();
  
  // Adds spaces until the length reaches padLen. A string already that long is returned unchanged,
  // never cut; for example, ("ab", 5) gives "ab   ".
  for(int i=0; i<padLen-totLen; i++){
    ret = new String(ret+sPad);
  }

  return ret;
}


/** convertDate. 
    Returns the normalized date string and its format pattern. */

static public String []convertDate(String s){
 
  String ret[] = new String[2];
  char[] c = null;
  int lDate[]= new int[4];
  String sDate = null;
  String sTemp = new String("");
  String sRegxSpace = new String("[ ]+");
  String sRegxSlash = new String("[/]+");
  String sRegxTwoDots = new String("[:]+");

  int iSep = -1;
  ret[0] = new String("");
  // This default pattern is returned for null or comma-only input, with ret[0] left as "".
  ret[1] = new String("D/M/YYY");

  if(s != null) {
    
    // Commas are dropped first, so "Mmm d, yyyy" becomes "Mmm d yyyy" with single spaces between
    // the parts.
    sDate = new String(removeChar(s,','));
    if(sDate.length() > 0) {
      
      ret[0] = new String(sDate);

      for(int i=0; i<lDate.length; i++){
        lDate[i] = 0;
      }

      // lDate counts spaces, dashes, slashes and colons, in that order, to pick the date separator
      // and tell whether a time is present.
      c = ret[0].toCharArray();
      for(int i=0; i<c.length; i++){
        if(c[i] == ' ') lDate[0]++;
        else if(c[i] == '-') lDate[1]++;
        else if(c[i] == '/') lDate[2]++;
        else if(c[i] == ':') lDate[3]++;
      }
      // Dashes, or the spaces of a date with neither dashes nor slashes, become slashes first, so
      // date parts are always separated by slashes below; a space before a time is kept.
      if(lDate[0] > 0 && lDate[1] + lDate[2] == 0){
        ret[0] = changetoSlash(ret[0],' ');
        iSep = 1;
      }
      else if(lDate[1] > 0){
        ret[0] = changetoSlash(ret[0],'-');
        iSep = 1;
      }
      else if(lDate[2] > 0){
        iSep = 1;
      }

      if(lDate[3] > 0){
        // iSep ends as 1 for a date only, 0 for a date plus time, 3 for a bare time with no
        // spaces, dashes or slashes, and -1 when none of these chars appear.
        if(iSep == -1) iSep = 3;
        if(iSep == 1) iSep = 0;
      }


      sTemp = new String(ret[0].trim()); 
                
      if(iSep != 3) {
        // A space left after the date above separates it from the time parsed below.
        String astParts[] = sTemp.split(sRegxSpace);
        for(int j=0; j<astParts.length; j++) {
          
          if(j == 0) { //Parse Day/Month/Year or Month/Day/Year

            String astDate[] = new String(astParts[0]).split(sRegxSlash);
            // A month name before a numeric day is swapped behind it, so "Mmm/d/yyyy" is handled
            // as "d/Mmm/yyyy".
            if(astDate.length > 2 && !isNumeric(astDate[0]) && isNumeric(astDate[1])) {
              sTemp = new String(astDate[0]);
              astDate[0] = new String(astDate[1]);
              astDate[1] = new String(sTemp);
            }

            for(int i=0; i<astDate.length; i++){
              // The pattern grows one field per part. The first part's length gives "D" or "DD",
              // the second part's length picks M, MM, MMM or MMMM, and a third part adds "/YYYY";
              // for example, "d-Mmm-yy" ends as "d/Mmm/19yy" with pattern "D/MMM/YYYY".
              if(i==0){ //Day of Month or Month of Year
                if(astDate[0].length() == 1) {
                  ret[1] = new String("D");
                }
                else if(astDate[0].length() > 1) {
                  ret[1] = new String("DD");
                }
              }
              if(i==1){ //Day of Month or Month of Year
                if(astDate[1].length() > 3) {
                  ret[1] = new String(ret[1]+"/MMMM");
                }
                else if(astDate[1].length() > 2) {
                  ret[1] = new String(ret[1]+"/MMM");
                }
                else if(astDate[1].length() > 1) {
                  ret[1] = new String(ret[1]+"/MM");
                }
                else{
                  ret[1] = new String(ret[1]+"/M");
                }
              }
                
              if(astDate.length > 1) {
                // ret[0] is rebuilt from the parts on every pass, so the swapped order and the
                // century prefix below reach the result.
                ret[0] = new String(astDate[0]+"/"+astDate[1]);
              }

              if(i==2){ //Year
                if(astDate[2].length() == 2){
                  // Two-digit years are always placed in the 1900s.
                  astDate[2] = new String("19"+astDate[2]);
                }
                ret[1] = new String(ret[1]+"/YYYY");
              }

              if(astDate.length > 2) {
                ret[0] = new String(ret[0]+"/"+astDate[2]);
              }
            }

          }
          else if(j == 1) { //Parse Hours Minutes Seconds
            
            // The number of colon-separated time parts picks " hh", " hh:mm" or " hh:mm:ss", and
            // the time text is appended unchanged after a space.
            String astTime[] = new String(astParts[1]).split(sRegxTwoDots);
            if(astTime.length > 2) {
              ret[1] = new String(ret[1]+" hh:mm:ss");
            }
            else if(astTime.length > 1) {
              ret[1] = new String(ret[1]+" hh:mm");
            }
            else if(astTime.length == 1) {
              ret[1] = new String(ret[1]+" hh");
            }

            if(astParts.length > 1) {
              ret[0] = new String(ret[0]+" "+astParts[1]);
            }
          }
        }
      }
      else{//Parse format hh:mm:ss

        // The time pattern is appended to the default ret[1], and ret[0] becomes the trimmed
        // input.
        String astDate[] = sTemp.split(sRegxTwoDots);
        if(astDate.length > 2) {
          ret[1] = new String(ret[1]+" hh:mm:ss");
        }
        else if(astDate.length > 1) {
          ret[1] = new String(ret[1]+" hh:mm");
        }
        else if(astDate.length == 1) {
          ret[1] = new String(ret[1]+" hh");
        }
  
        ret[0] = new String(sTemp.trim());
      }
    }
  }

  return ret;
}


/** changetoSlash */

static public String changetoSlash(String s, char cDel) {
  String ret = new String("");
  char[] c = null;

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i<c.length; i++){
      // Every cDel becomes '/', other chars are copied, and null gives "".
      if(c[i] != cDel){
        ret = new String(ret+c[i]);
      }
      else{
        ret = new String(ret+'/');
      }
    }
  }
  return ret;
}


/** removeChar. */

static public String removeChar(String s, char cDel){
  String ret = new String("");
  char[] c = null;

  if(s != null) {
    c = s.toCharArray();
    for(int i=0; i<c.length; i++){
      // Drops every cDel, so ("1,234", ',') gives "1234"; null gives "".
      if(c[i] != cDel){
        ret = new String(ret+c[i]);
      }
    }
  }

  return ret;
}

}
