/*
 * Exercises SmartEncrypt's key generation, exchange-key setup, encryption, decryption and key
 * removal. Key files go into a temporary folder. configEncrypt.xml in the working directory is
 * moved aside before each test and restored after, so every test starts with no config and leaves
 * any existing one unchanged. Decryption is done by a new SmartEncrypt instance, so the tests rely
 * on what the config file holds rather than on the state of enc.
 */
package com.fs.dev.smart.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Keys, exchange keys and messages of SmartEncrypt; configEncrypt.xml lives in the working directory. */
public class SmartEncryptTest {
	/**
	 * The relative path resolves against the working directory, the same place the test expects
	 * SmartEncrypt to keep its config.
	 */
	private static final File CONFIG = new File("configEncrypt.xml");
	/**
	 * The message carries a reference, an amount and a non-ASCII remark, so a round trip checks
	 * the characters as well as the structure.
	 */
	private static final String MSG = "<msg code='10001' xmlns='bean.im.cg.toto'><refer>202401310000001</refer>"
			+ "<para id='1' name='brokercode'>001</para><para id='2' name='bankcode'>BBL</para>"
			+ "<para id='4' name='amount'>1500.00</para><para id='5' name='remark'>โอนเงิน</para></msg>";

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private byte[] kept;
	private final SmartEncrypt enc = new SmartEncrypt();

	@Before
	public void keepConfig() throws Exception {
		if (CONFIG.exists()) {
			kept = Files.readAllBytes(CONFIG.toPath());
			// Deleting the file leaves no key configured when the test begins.
			CONFIG.delete();
		}
	}

	@After
	public void restoreConfig() throws Exception {
		CONFIG.delete();
		// The config any test wrote is removed first, then the saved bytes are written back
		// exactly.
		if (kept != null) Files.write(CONFIG.toPath(), kept);
	}

	private String path(String name) {
		return new File(dir.getRoot(), name).getPath();
	}

	/** A key pair for the bank whose exchange key is its own public key, so it can read its own messages. */
	private void ownKeyPair(String pub, String priv) throws Exception {
		assertTrue(enc.GenerateKeyRSA(path(pub), path(priv), "BBL").getStatus());
		// The exchange key is a separate copy, so deleting the current key's own files later
		// leaves the exchange key file in place.
		Files.copy(new File(path(pub)).toPath(), new File(path("ex-" + pub)).toPath());
		ResultObject set = enc.SetExchangeKey(path("ex-" + pub), "BBL");
		assertTrue(set.getMessage(), set.getStatus());
	}

	@Test
	public void messageEncryptedForOwnKeyPairDecryptsBackToItself() throws Exception {
		ownKeyPair("pub.xml", "priv.xml");
		ResultObject sealed = enc.Encrypt(MSG);
		assertTrue(sealed.getMessage(), sealed.getStatus());
		// The amount must not appear in clear in the sealed text.
		assertFalse(sealed.getMessage().contains("1500.00"));
		ResultObject opened = new SmartEncrypt().Decrypt(sealed.getMessage());
		assertTrue(opened.getMessage(), opened.getStatus());
		assertEquals(MSG, opened.getMessage());
	}

	/** Digits next to Thai letters and a caret are content, not character codes. */
	@Test
	public void digitsBesideThaiAndCaretsComeBackUnchanged() throws Exception {
		ownKeyPair("pub.xml", "priv.xml");
		// The remark mixes digits with Thai letters, carets and a space; all of it must come back
		// character for character.
		String msg = MSG.replace("โอนเงิน", "โอน500บาท^12^ 7");
		ResultObject opened = new SmartEncrypt().Decrypt(enc.Encrypt(msg).getMessage());
		assertTrue(opened.getMessage(), opened.getStatus());
		assertEquals(msg, opened.getMessage());
	}

	@Test
	public void changedMessageIsRejected() throws Exception {
		ownKeyPair("pub.xml", "priv.xml");
		String sealed = enc.Encrypt(MSG).getMessage();
		// The offset is the 15 characters of the marker plus 600 into the content. The character
		// there is switched between A and B, so it always changes.
		int at = sealed.indexOf("name='content'>") + 15 + 600;
		char c = sealed.charAt(at) == 'A' ? 'B' : 'A';
		String changed = sealed.substring(0, at) + c + sealed.substring(at + 1);
		assertFalse(new SmartEncrypt().Decrypt(changed).getStatus());
		// The reference appears in clear in the sealed text; altering it must make decryption fail
		// as well.
		assertFalse(new SmartEncrypt().Decrypt(sealed.replace("202401310000001", "202401310000002")).getStatus());
	}

	@Test
	public void nextKeyWaitsInExchangeAndCurrentKeyIsRemovedOnlyWhenItsFilesAreGone() throws Exception {
		ownKeyPair("pub.xml", "priv.xml");
		assertTrue(enc.GenerateKeyRSA(path("pub2.xml"), path("priv2.xml"), "BBL").getStatus());
		Files.copy(new File(path("pub2.xml")).toPath(), new File(path("ex2.xml")).toPath());
		// An exchange key whose effective date has passed is refused. A future date is accepted
		// and written into the config as EFFECTIVE_DATE.
		assertFalse(enc.SetExchangeKey(path("ex2.xml"), "BBL", "2000-01-01").getStatus());
		ResultObject set = enc.SetExchangeKey(path("ex2.xml"), "BBL", "2099-01-01");
		assertTrue(set.getMessage(), set.getStatus());
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("<EFFECTIVE_DATE>2099-01-01</EFFECTIVE_DATE>"));

		// Removal is refused while the current key's public and private files exist. Once both are
		// deleted it succeeds and CURRENT leaves the config.
		assertFalse(enc.RemoveCurrentKey("BBL").getStatus());
		new File(path("pub.xml")).delete();
		new File(path("priv.xml")).delete();
		assertTrue(enc.RemoveCurrentKey("BBL").getStatus());
		assertFalse(new String(Files.readAllBytes(CONFIG.toPath())).contains("<CURRENT>"));
	}
}
