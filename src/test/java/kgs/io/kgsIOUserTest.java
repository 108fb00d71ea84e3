/*
 * Tests sign-in and local storage of the user record against a stub server fed from a one-record
 * users file in a temporary home folder.
 */
package kgs.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import kgs.kgsUserStruct;
import util.utilTest;

public class kgsIOUserTest {

	private static Process stub;

	@BeforeClass
	public static void start() throws Exception {
		File home = Files.createTempDirectory("home").toFile();
		// Pointing user.home at the temporary folder keeps the saved user file out of the real
		// home folder, so exists() starts out false.
		System.setProperty("user.home", home.getPath());
		File users = new File(home, "users.xml");
		// The &amp; escapes check that login and the key lookup return decoded text.
		Files.writeString(users.toPath(), "<user records=\"1\"><data key=\"42\" name=\"Ann Lee\" company=\"Rock &amp; Co\""
		                                  + " email=\"ann+logs@rock.test\" password=\"s3cret&amp;1\"/></user>");
		stub = utilTest.startStub(users);
	}

	@AfterClass
	public static void stop() {
		stub.destroy();
	}

	@Test
	public void signInThenKeepTheUserInTheHomeFolder() throws Exception {
		assertFalse(kgsIOUser.exists());
		kgsUserStruct user = kgsIOUser.login("ann+logs@rock.test", "s3cret&1");
		assertEquals("42", user.sKEY);
		assertEquals("Rock & Co", user.sCompany);

		kgsIOUser.write(user);
		assertTrue(kgsIOUser.exists());
		kgsUserStruct read = kgsIOUser.read();
		assertEquals("42", read.sKEY);
		assertEquals("Ann Lee", read.sName);
		assertEquals("ann+logs@rock.test", read.sEmail);
		// the password is not kept on the PC
		assertFalse(Files.readString(new File(kgsIOUser.getHomeDir(), kgsIOUser.USER_XML).toPath()).contains("s3cret"));
	}

	@Test
	public void writingIntoAMissingFolderReportsTheError() {
		// A folder that does not exist makes the writer record error ID -1 and a message naming
		// the file, instead of throwing.
		WriteUsersXMLFile write = new WriteUsersXMLFile("/no/such/folder", "user.xml", new kgsUserStruct());
		assertEquals(-1, write.GetErrorID());
		assertTrue(write.GetError().contains("user.xml"));
	}

	@Test
	public void wrongPasswordOrKeyFindsNoUser() {
		// A password that differs from the stored one, or an unknown key, gives a record whose key
		// is "0".
		assertEquals("0", kgsIOUser.login("ann+logs@rock.test", "s3cret").sKEY);
		assertEquals("0", kgsIOUser.getUserByKey("7").sKEY);
		assertEquals("Ann Lee", kgsIOUser.getUserByKey("42").sName);
	}
}
