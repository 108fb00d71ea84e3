package kgs;

/**
 * One user record; sKEY "0" means there is no user.
 */
public class kgsUserStruct {

  public String sKEY = "0";
  public String sName = "";
  public String sCompany = "";
  public String sEmail = "";
  public String sAccount = "";
  public String sPassword = "";
  public String sDate = "";
}
