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
		System.setProperty("user.home", home.getPath());
		kgsUserStruct user = new kgsUserStruct();
		user.sKEY = "42";
		user.sName = "Ann Lee";
		user.sCompany = "Rock & Co";
		user.sEmail = "ann@rock.test";
		user.sPassword = "s3cret";
		new WriteUsersXMLFile(home.getPath(), "users.xml", user);
		stub = utilTest.startStub(new File(home, "users.xml"));
	}

	@AfterClass
	public static void stop() {
		stub.destroy();
	}

	@Test
	public void signInThenKeepTheUserInTheHomeFolder() {
		assertFalse(kgsIOUser.exists());
		kgsUserStruct user = kgsIOUser.login("ann@rock.test", "s3cret");
		assertEquals("42", user.sKEY);
		assertEquals("Rock & Co", user.sCompany);

		kgsIOUser.write(user);
		assertTrue(kgsIOUser.exists());
		kgsUserStruct read = kgsIOUser.read();
		assertEquals("42", read.sKEY);
		assertEquals("Ann Lee", read.sName);
		assertEquals("ann@rock.test", read.sEmail);
	}

	@Test
	public void writingIntoAMissingFolderReportsTheError() {
		WriteUsersXMLFile write = new WriteUsersXMLFile("/no/such/folder", "user.xml", new kgsUserStruct());
		assertEquals(-1, write.GetErrorID());
		assertTrue(write.GetError().contains("user.xml"));
	}

	@Test
	public void wrongPasswordOrKeyFindsNoUser() {
		assertEquals("0", kgsIOUser.login("ann@rock.test", "wrong").sKEY);
		assertEquals("0", kgsIOUser.getUserByKey("7").sKEY);
		assertEquals("Ann Lee", kgsIOUser.getUserByKey("42").sName);
	}
}
