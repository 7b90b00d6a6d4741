/*
 * Wraps an XML msg envelope (a code attribute, a refer, and brokercode and bankcode paras) in a
 * hybrid scheme and unwraps it again. Per-bank RSA key file paths are kept in configEncrypt.xml in
 * the working directory. Encrypt parses the header into instance fields and loads the bank's keys
 * through loadConfig. It then encrypts the body with a fresh DESede key, RSA-encrypts that key and
 * the header values with the partner's exchange key, and signs the pieces with the own private
 * key. The pieces are rotated, reordered and tagged with four digits of a random split number.
 * Decrypt undoes each step and verifies the signature before it releases the body. GenerateKeyRSA,
 * both SetExchangeKey overloads and RemoveCurrentKey maintain each BANK's CURRENT key set and a
 * pending EXCHANGE set, which loadConfig promotes once its EFFECTIVE_DATE arrives.
 */
package com.fs.dev.smart.encrypt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.signers.RSADigestSigner;
import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Every public method except fetchVersion catches its exceptions and returns a ResultObject
 * holding a status flag and either a message or a bank index.
 */
public class SmartEncrypt {

	/**
	 * Own private key, built by setPrivateKey from the CURRENT PRIVATE_KEY file. It signs outgoing
	 * payloads and decrypts incoming RSA blocks.
	 */
	private RSAPrivateCrtKeyParameters _privateKey;
	/**
	 * Own public key from the CURRENT PUBLIC_KEY file, set by loadConfig together with the other
	 * two keys.
	 */
	private RSAKeyParameters _publicKey;
	/**
	 * Partner's public key from the PUBLIC_KEY_EXCHANGE file. It encrypts outgoing RSA blocks and
	 * checks incoming signatures, so it must be loaded before either step.
	 */
	private RSAKeyParameters _publicKeyExchange;
	/**
	 * Header values captured by checkMessage, and for broker and bank also by getMessage. They are
	 * reused by loadConfig, the RSA steps and createMessage, so they must be set before those run.
	 */
	private String _msgCode = null;
	private String _refer = null;
	private String _brokerCode = null;
	private String _bankCode = null;
	/**
	 * Bank whose keys are currently loaded. loadConfig skips reloading when the same bank is asked
	 * for again and no effective date has arrived, and GenerateKeyRSA clears it to force the next
	 * load.
	 */
	private String _lastBank = "";
	/**
	 * Paths of the key files last loaded for _lastBank.
	 */
	private String _lastPrivate = "";
	private String _lastPublic = "";
	private String _lastExchange = "";
	/**
	 * Split point shared by every encodeKey and decodeKey call in one Encrypt or Decrypt. Encrypt
	 * draws it from randomKey; Decrypt recovers it in decodeRandom.
	 */
	private int _randomKey = 0;
	/**
	 * Scratch values overwritten by encodeContent, encodeKey, insertRandom and decodeRandom. They
	 * carry no meaning between calls.
	 */
	private String _key1 = "";
	private String _key2 = "";
	/**
	 * Reused buffer that is cleared and refilled, first for the signed concatenation and then for
	 * the transport payload.
	 */
	private StringBuffer _message = new StringBuffer();
	/**
	 * The 65 characters are all single-byte ASCII, so 24 picks from randomKeyDes yield the 24 key
	 * bytes that DESedeKeySpec reads.
	 */
	private char[] character =  "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+=@".toCharArray();
	/**
	 * Revision text returned by fetchVersion after the class name.
	 */
	private String Version = "$Revision: 1.3 $";

	private char asciiToChar(int word) {
		return (char) word;
	}

	private byte[] base64Decode(String data) {
		Base64 base64 = new Base64();
		return base64.decode(data);
	}

	/**
	 * The Bouncy Castle encoder inserts no line breaks, so the output length is 4*ceil(n/3). For
	 * example, a 128-byte RSA block gives 172 characters ending in one pad character, which
	 * encodeKey and decodeKey rely on.
	 */
	private String base64Encode(byte[] data) {
		Base64 base64 = new Base64();
		return new String(base64.encode(data));
	}

	/**
	 * Writes key file paths into configEncrypt.xml. Type 1 starts a new document with a CONFIG
	 * root. Otherwise the file is parsed: tag "C" replaces the CURRENT element of the BANK at
	 * index, "E" replaces its EXCHANGE element, and any other tag appends a new BANK.
	 * PUBLIC_KEY_EXCHANGE and EFFECTIVE_DATE are left empty for SetExchangeKey to fill. Each
	 * branch writes the file before returning, and an exception becomes a failed result carrying
	 * the exception text.
	 */
	private ResultObject buildConfig(String publicFile, String privateFile, String bankCode, int type, String tag, int index) {
		try {
			Element tagConfig;
			String result;
			Document xml;
			DocumentBuilderFactory docFac = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuild = docFac.newDocumentBuilder();
			if (type == 1) {
				xml = docBuild.newDocument(); // Re Build File
				tagConfig = xml.createElement("CONFIG");
				xml.appendChild(tagConfig);
				result = "Success Create New File Config Bank " + bankCode;
			} else {
				xml = docBuild.parse("configEncrypt.xml"); // Add New Bank Config
				if (tag.equalsIgnoreCase("C")) {
					Node tagBank = xml.getElementsByTagName("BANK").item(index);
					Element cur = (Element) tagBank;
					// The removal sits in its own try, so a BANK without a CURRENT element still
					// gets one. Lookups go by tag name, so the new element may follow EXCHANGE.
					try {
						tagBank.removeChild(cur.getElementsByTagName("CURRENT").item(0));
					} catch (Exception ex) {
					}
					Element tagCurrent = xml.createElement("CURRENT");
					Element tagPrivate = xml.createElement("PRIVATE_KEY");
					Element tagPublic = xml.createElement("PUBLIC_KEY");
					Element tagExchange = xml.createElement("PUBLIC_KEY_EXCHANGE");
					tagPrivate.appendChild(xml.createTextNode(privateFile));
					tagPublic.appendChild(xml.createTextNode(publicFile));
					tagBank.appendChild(tagCurrent);
					tagCurrent.appendChild(tagPrivate);
					tagCurrent.appendChild(tagPublic);
					// The empty PUBLIC_KEY_EXCHANGE is what the two-argument SetExchangeKey later
					// appends its path text to.
					tagCurrent.appendChild(tagExchange);
					XmlWriteFile(xml);
					return new ResultObject(true, "Success Create In Current Bank " + bankCode);
				}
				if (tag.equalsIgnoreCase("E")) {
					Node tagBank = xml.getElementsByTagName("BANK").item(index);
					Element ex = (Element) tagBank;
					try {
						tagBank.removeChild(ex.getElementsByTagName("EXCHANGE").item(0));
					} catch (Exception ex1) {
					}
					Element tagEx = xml.createElement("EXCHANGE");
					Element tagPrivate = xml.createElement("PRIVATE_KEY");
					Element tagPublic = xml.createElement("PUBLIC_KEY");
					Element tagExchange = xml.createElement("PUBLIC_KEY_EXCHANGE");
					Element tagEffDate = xml.createElement("EFFECTIVE_DATE");
					tagPrivate.appendChild(xml.createTextNode(privateFile));
					tagPublic.appendChild(xml.createTextNode(publicFile));
					tagBank.appendChild(tagEx);
					tagEx.appendChild(tagPrivate);
					tagEx.appendChild(tagPublic);
					tagEx.appendChild(tagExchange);
					// Only the two key paths are filled here. The three-argument SetExchangeKey
					// later rebuilds this element with the exchange path and date.
					tagEx.appendChild(tagEffDate);
					XmlWriteFile(xml);
					return new ResultObject(true, "Success Create In Exchange Bank " + bankCode);
				}
				// Reached for tag "A" or any tag other than "C" and "E", so the new bank goes
				// under the existing root.
				tagConfig = (Element) xml.getElementsByTagName("CONFIG").item(0);
				result = "Success Apped New Bank " + bankCode;
			}
			// A new BANK gets both a filled CURRENT and an empty EXCHANGE skeleton, so the
			// tag-name lookups in the getters find both.
			Element bank = xml.createElement("BANK");
			bank.setAttribute("ID", bankCode);
			Element current = xml.createElement("CURRENT");
			Element exchange = xml.createElement("EXCHANGE");
			tagConfig.appendChild(bank);
			bank.appendChild(current);
			bank.appendChild(exchange);
			Element tagPrivate = xml.createElement("PRIVATE_KEY");
			Element tagPublic = xml.createElement("PUBLIC_KEY");
			Element tagExchange = xml.createElement("PUBLIC_KEY_EXCHANGE");

			tagPrivate.appendChild(xml.createTextNode(privateFile));
			tagPublic.appendChild(xml.createTextNode(publicFile));

			Element exPrivate = xml.createElement("PRIVATE_KEY");
			Element exPublic = xml.createElement("PUBLIC_KEY");
			Element exExchange = xml.createElement("PUBLIC_KEY_EXCHANGE");
			Element exEffdate = xml.createElement("EFFECTIVE_DATE");
			exchange.appendChild(exPrivate);
			exchange.appendChild(exPublic);
			exchange.appendChild(exExchange);
			exchange.appendChild(exEffdate);
			current.appendChild(tagPrivate);
			current.appendChild(tagPublic);
			current.appendChild(tagExchange);
			XmlWriteFile(xml);
			return new ResultObject(true, result);
		} catch (Exception ex) {
			return new ResultObject(false, ex.toString());
		}
	}

	private int charToAscii(char word) {
		return word;
	}

	/**
	 * Classifies the bank's key state for createXML. It returns "A" when the bank or config cannot
	 * be found, "C" when CURRENT is missing or fails validation, "E" when CURRENT is valid but
	 * EXCHANGE is not, and "F" when both are valid. Each getter reparses the config file.
	 */
	private String checkCurrentKey(String bankCode) {
		try {
			ResultObject chkBank = getIndex(bankCode);
			if (chkBank.getStatus()) {
				try {
					ResultObject chkPrivate = getPrivateKey(1, chkBank.getValue());
					ResultObject chkPublic = getPublicKey(1, chkBank.getValue());
					ResultObject privateKey;
					ResultObject publicKey;
					ResultObject publicExchange;
					ResultObject chkExchange = getExchangeKey(1, chkBank.getValue());
					// The exchange path is required too. A CURRENT whose PUBLIC_KEY_EXCHANGE is
					// still empty makes getExchangeKey fail, so it counts as "C" and new keys
					// replace it.
					if (!chkPrivate.getStatus() || !chkPublic.getStatus() || !chkExchange.getStatus()) {
						return "C";
					}
					// Each check parses the file at the stored path, so a missing or malformed
					// file fails here rather than throwing.
					privateKey = checkPrivate(chkPrivate.getMessage());
					publicKey = checkPublicKey(chkPublic.getMessage(), 1);
					publicExchange = checkPublicKey(chkExchange.getMessage(), 2);
					if (privateKey.getStatus() && publicKey.getStatus() && publicExchange.getStatus()) {
						chkPrivate = getPrivateKey(2, chkBank.getValue());
						chkPublic = getPublicKey(2, chkBank.getValue());
						chkExchange = getExchangeKey(2, chkBank.getValue());
						if (chkPrivate.getStatus() && chkPublic.getStatus() && chkExchange.getStatus()) {
							ResultObject privateKeyEx = checkPrivate(chkPrivate.getMessage());
							ResultObject publicKeyEx = checkPublicKey(chkPublic.getMessage(), 1);
							ResultObject publicExchangeEx = checkPublicKey(chkExchange.getMessage(), 2);
							if (privateKeyEx.getStatus() && publicKeyEx.getStatus() && publicExchangeEx.getStatus()) {
								return "F";
							} else {
								return "E";
							}

						} else {
							return "E";
						}
					} else if (privateKey.getStatus() && publicKey.getStatus() && publicExchange.getStatus()) {
						return "A";
					} else {
						return "C";
					}
				} catch (Exception ex) {
					return "C";
				}
			} else {
				return "A";
			}
		} catch (Exception ex) {
			return "A";
		}
	}

	/**
	 * Accepts only the yyyy-MM-dd shape: 10 characters in three dash-separated numeric parts of 4,
	 * 2 and 2 digits, with month up to 12 and day up to 31. More than three parts overflow the
	 * array and fewer leave a null, and both are caught as false.
	 */
	private boolean checkDate(String date) {
		try {
			if (date.length() == 10) {
				String[] part = new String[3];
				StringTokenizer tokens = new StringTokenizer(date, "-", false);
				int i = 0;
				while (tokens.hasMoreElements()) {
					part[i] = tokens.nextToken();
					i++;
				}
				if (part[0].length() != 4 || !checkInteger(part[0])) {
					return false;
				}
				if (part[1].length() == 2 && checkInteger(part[1])) {
					if (Integer.parseInt(part[1]) <= 12) {
						if (part[2].length() != 2 || !checkInteger(part[2])) {
							return false;
						}
						if (Integer.parseInt(part[2]) <= 31) {
							return true;
						}
						return false;
					}
					return false;
				}
				return false;
			}
			return false;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * True whenever Integer.parseInt accepts the text; signs are allowed, and values beyond int
	 * range or non-digits give false.
	 */
	private boolean checkInteger(String data) {
		try {
			Integer.parseInt(data);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Validates the clear header and stores it in fields. The first msg element's code attribute
	 * must be 5 characters, the refer text exactly 15, and paras id 1 brokercode and id 2 bankcode
	 * must both be present. A missing element throws, and the exception message becomes the
	 * failure text.
	 */
	private ResultObject checkMessage(String message) {
		try {
			if (message.length() > 0) {
				boolean checkBroker = false;
				boolean checkBank = false;
				DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
				// Reject DOCTYPE declarations so no external entities are resolved
				fac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				DocumentBuilder builder = fac.newDocumentBuilder();
				Document xml = builder.parse(new InputSource(new StringReader(message)));
				// Only the first msg element is read. Without a code attribute, _msgCode keeps
				// whatever an earlier call stored.
				Node node = xml.getElementsByTagName("msg").item(0);
				for (int y = 0; y < node.getAttributes().getLength(); y++) {
					if (node.getAttributes().item(y).getNodeName().equalsIgnoreCase("code")) {
						if (node.getAttributes().item(y).getNodeValue().length() != 5) {
							return new ResultObject(false, "Your msg is wrong format");
						}
						_msgCode = node.getAttributes().item(y).getNodeValue();
					}
				}
				String refer = xml.getElementsByTagName("refer").item(0).getChildNodes().item(0).getNodeValue();
				if (refer.length() != 15) {
					return new ResultObject(false, "Your refer is wrong format");
				}
				_refer = refer;
				NodeList para = xml.getElementsByTagName("para");
				int x = 0;
				while (true) {
					if (x >= para.getLength()) {
						if (checkBroker && checkBank) {
							return new ResultObject(true, "Check message ok");
						}
						return new ResultObject(false, "Can't find broker or bank ");
					}
					// Every para needs both id and name attributes; one lacking either throws and
					// fails the whole check.
					if (para.item(x).getAttributes().getNamedItem("id").getNodeValue().equals("1") && para.item(x).getAttributes().getNamedItem("name").getNodeValue().equals("brokercode")) {
						checkBroker = true;
						_brokerCode = para.item(x).getChildNodes().item(0).getNodeValue();
					}
					if (para.item(x).getAttributes().getNamedItem("id").getNodeValue().equals("2") && para.item(x).getAttributes().getNamedItem("name").getNodeValue().equals("bankcode")) {
						checkBank = true;
						_bankCode = para.item(x).getChildNodes().item(0).getNodeValue();
					}
					x++;
				}
			} else {
				return new ResultObject(false, "Message Not Have Data");
			}
		} catch (Exception ex) {
			return new ResultObject(false, ex.getMessage());
		}
	}

	/**
	 * Parses the private key file at the given path and checks its structure. RSAKeyValue must
	 * have exactly 8 child nodes, and whitespace text nodes count toward that, so the file must
	 * have no whitespace between tags, as createXML writes it. It then checks each tag's length
	 * and collects the name of every failing tag into the message.
	 */
	private ResultObject checkPrivate(String PrivateKey) {
		try {
			DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = fac.newDocumentBuilder();
			Document xml = builder.parse(PrivateKey);
			NodeList privateNode = xml.getElementsByTagName("RSAKeyValue").item(0).getChildNodes();
			int privateLen = privateNode.getLength();
			if (privateLen != 8) {
				return new ResultObject(false, "Private Key Must Have 8 Tag");
			}
			StringBuffer result = new StringBuffer();
			result.append("Private Key { \n");
			boolean[] chkTag = new boolean[8];
			String[] chkName = new String[] { "Modulus", "Exponent", "D", "P", "Q", "DP", "DQ", "InverseQ" };
			boolean chkAll = true;
			for (int x = 0; x < privateLen; x++) {
				Node value = privateNode.item(x);
				// Lengths are taken after Trim removes tabs and newlines. 172 base64 characters
				// hold 127 to 129 bytes, the size of a 1024-bit modulus or private exponent with
				// its sign byte.
				if (value.getNodeName().equalsIgnoreCase("Modulus") && Trim(value.getChildNodes().item(0).getNodeValue()).length() == 172) {
					chkTag[0] = true;
				}
				if (value.getNodeName().equalsIgnoreCase("Exponent") && Trim(value.getChildNodes().item(0).getNodeValue()).equalsIgnoreCase("EQ==")) {
					chkTag[1] = true;
				}
				if (value.getNodeName().equalsIgnoreCase("D") && Trim(value.getChildNodes().item(0).getNodeValue()).length() == 172) {
					chkTag[2] = true;
				}
				// 88 characters hold 64 to 66 bytes, which covers the CRT parts after encodeKey
				// pads short ones to 64 bytes.
				if (value.getNodeName().equalsIgnoreCase("P") && Trim(value.getChildNodes().item(0).getNodeValue()).length() == 88) {
					chkTag[3] = true;
				}
				if (value.getNodeName().equalsIgnoreCase("Q") && Trim(value.getChildNodes().item(0).getNodeValue()).length() == 88) {
					chkTag[4] = true;
				}
				if (value.getNodeName().equalsIgnoreCase("DP") && Trim(value.getChildNodes().item(0).getNodeValue()).length() == 88) {
					chkTag[5] = true;
				}
				if (value.getNodeName().equalsIgnoreCase("DQ") && Trim(value.getChildNodes().item(0).getNodeValue()).length() == 88) {
					chkTag[6] = true;
				}
				if (value.getNodeName().equalsIgnoreCase("InverseQ") && Trim(value.getChildNodes().item(0).getNodeValue()).length() == 88) {
					chkTag[7] = true;
				}
			}
			// Every tag not seen with a valid value is listed, so one report names all faults at
			// once.
			int y = 0;
			while (true) {
				if (y >= 8) {
					break;
				}
				if (!chkTag[y]) {
					chkAll = false;
					result.append("Tag " + chkName[y] + " Is Wrong Or Not Have\n");
				}
				y++;
			}
			if (!chkAll) {
				return new ResultObject(false, result.toString() + " }");
			}
			return new ResultObject(true, "");
		} catch (Exception ex) {
			return new ResultObject(false, ex.toString());
		}
	}

	/**
	 * Same check as checkPrivate for a two-element public key. The type only picks the label used
	 * in messages, and the exactly-two-children rule again excludes whitespace between tags.
	 */
	private ResultObject checkPublicKey(String publicKey, int type) {
		try {
			DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = fac.newDocumentBuilder();
			Document xml = builder.parse(publicKey);
			NodeList publicNode = xml.getElementsByTagName("RSAKeyValue").item(0).getChildNodes();
			String name = null;
			if (type == 1) {
				name = "PublicKey";
			} else {
				name = "ExchangeKey";
			}
			if (publicNode.getLength() != 2) {
				return new ResultObject(false, "Your " + name + " RSA Must Have 2 Tag");
			}
			StringBuffer result = new StringBuffer();
			result.append(name + " { \n");
			boolean chkModulus = false;
			boolean chkExponent = false;
			int x = 0;
			while (true) {
				if (x >= publicNode.getLength()) {
					if (!chkModulus) {
						result.append("Tag Modulus Is Wrong Value Or Not Have\n");
					}
					if (!chkExponent) {
						result.append("Tag Exponent Is Wrong Value Or Not Have\n");
					}
					if (chkModulus && chkExponent) {
						return new ResultObject(true, "");
					}
					return new ResultObject(false, result.toString() + " }");
				}
				Node value = publicNode.item(x);
				if (value.getNodeName().equalsIgnoreCase("Modulus") && Trim(value.getChildNodes().item(0).getNodeValue()).length() == 172) {
					chkModulus = true;
				}
				if (value.getNodeName().equalsIgnoreCase("Exponent") && Trim(value.getChildNodes().item(0).getNodeValue()).equalsIgnoreCase("EQ==")) {
					chkExponent = true;
				}
				x++;
			}
		} catch (Exception ex) {
			return new ResultObject(false, ex.toString());
		}
	}

	/**
	 * Builds today at midnight by formatting the current year and MM-dd and parsing them back. It
	 * returns a negative value when the date is before today, zero for today and positive after. A
	 * parse failure propagates to the caller.
	 */
	private int compareDate(String date) throws Exception {
		SimpleDateFormat time = new SimpleDateFormat("MM-dd");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date carlendar = new Date();
		@SuppressWarnings("deprecation")
		String year = (carlendar.getYear() + 1900) + "";
		Date now = format.parse(new StringBuilder(String.valueOf(year)).append("-").append(time.format(new Date())).toString());
		Date set = format.parse(date);
		return set.compareTo(now);
	}

	/**
	 * Rebuilds the envelope from the header fields. Type 1 (Encrypt) wraps the payload in a
	 * content para with id 3; other types (Decrypt) insert the recovered XML fragment as it
	 * stands.
	 */
	private String createMessage(String message, int type) {
		StringBuffer msg = new StringBuffer();
		msg.append("<msg code='" + _msgCode + "' xmlns='bean.im.cg.toto'>");
		msg.append("<refer>" + _refer + "</refer>");
		msg.append("<para id='1' name='brokercode'>" + _brokerCode + "</para>");
		msg.append("<para id='2' name='bankcode'>" + _bankCode + "</para>");
		if (type == 1) {
			msg.append("<para id='3' name='content'>" + message + "</para>");
		} else {
			msg.append(message);
		}
		msg.append("</msg>");
		return msg.toString();
	}

	/**
	 * Takes the MD5 of the whitespace-stripped text, then RSADigestSigner hashes those 16 bytes
	 * with SHA-1 and signs with the own private key. verify repeats both hashes. On failure the
	 * exception text is returned in place of a signature.
	 */
	private String createSignature(String textEncrypted) {
		try {
			byte[] data = getMD5(textEncrypted);
			RSADigestSigner sign = new RSADigestSigner(new SHA1Digest());
			sign.init(true, _privateKey);
			sign.update(data, 0, data.length);
			byte[] signData = sign.generateSignature();
			return base64Encode(signData);
		} catch (Exception ex) {
			return ex.toString();
		}
	}

	/**
	 * Refuses when the bank already has valid CURRENT and EXCHANGE sets (code "F"). Otherwise it
	 * writes the key files and records their paths through buildConfig, using checkCurrentKey's
	 * code as the tag.
	 */
	private ResultObject createXML(RSAPrivateCrtKeyParameters rsa, String publicFile, String privateFile, String bankCode) {
		try {
			String checkCur = null;
			if (new File("configEncrypt.xml").exists()) {
				checkCur = checkCurrentKey(bankCode);
				if (checkCur.equalsIgnoreCase("F")) {
					return new ResultObject(false, "Alrady Have Key In Current And Exchange Bank " + bankCode);
				}
			}
			Transformer trans = TransformerFactory.newInstance().newTransformer();
			// With the declaration omitted and no indenting, RSAKeyValue has no whitespace text
			// children, so the child counts in checkPrivate and checkPublicKey hold.
			trans.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter w = new StringWriter();
			StringWriter v = new StringWriter();
			DocumentBuilderFactory xmlFac = DocumentBuilderFactory.newInstance();
			DocumentBuilder xmlBuild = xmlFac.newDocumentBuilder();
			Document xml = xmlBuild.newDocument();
			Element rsaKeyValue = xml.createElement("RSAKeyValue");
			xml.appendChild(rsaKeyValue);
			Element mod = xml.createElement("Modulus");
			Element exp = xml.createElement("Exponent");
			Element d = xml.createElement("D");
			Element p = xml.createElement("P");
			Element q = xml.createElement("Q");
			Element dp = xml.createElement("DP");
			Element dq = xml.createElement("DQ");
			Element invQ = xml.createElement("InverseQ");
			mod.appendChild(xml.createTextNode(encodeKey(rsa.getModulus())));
			exp.appendChild(xml.createTextNode(encodeKey(rsa.getPublicExponent())));
			d.appendChild(xml.createTextNode(encodeKey(rsa.getExponent())));
			p.appendChild(xml.createTextNode(encodeKey(rsa.getP())));
			q.appendChild(xml.createTextNode(encodeKey(rsa.getQ())));
			dp.appendChild(xml.createTextNode(encodeKey(rsa.getDP())));
			dq.appendChild(xml.createTextNode(encodeKey(rsa.getDQ())));
			invQ.appendChild(xml.createTextNode(encodeKey(rsa.getQInv())));
			rsaKeyValue.appendChild(mod);
			rsaKeyValue.appendChild(exp);
			// The tree is serialized while it holds only Modulus and Exponent, so the public file
			// gets just those two. The private parts are appended afterwards for the second file.
			trans.transform(new DOMSource(xml), new StreamResult(w));
			BufferedWriter publicKeyFile = new BufferedWriter(new FileWriter(publicFile));
			publicKeyFile.write(w.getBuffer().toString());
			publicKeyFile.flush();
			publicKeyFile.close();
			rsaKeyValue.appendChild(p);
			rsaKeyValue.appendChild(q);
			rsaKeyValue.appendChild(dp);
			rsaKeyValue.appendChild(dq);
			rsaKeyValue.appendChild(invQ);
			rsaKeyValue.appendChild(d);
			trans.transform(new DOMSource(xml), new StreamResult(v));
			BufferedWriter privateKeyFile = new BufferedWriter(new FileWriter(privateFile));
			privateKeyFile.write(v.getBuffer().toString());
			privateKeyFile.flush();
			privateKeyFile.close();
			// With no config file, checkCur is still null, which is why the type 1 call passes an
			// empty tag.
			if (!new File("configEncrypt.xml").exists()) {
				return buildConfig(publicFile, privateFile, bankCode, 1, "", 0);
			}
			ResultObject index = getIndex(bankCode);
			// The index matters only for tags "C" and "E"; for "A" the bank is not yet present.
			return buildConfig(publicFile, privateFile, bankCode, 2, checkCur, index.getValue());
		} catch (Exception ex) {
			// Key files written before a failure remain on disk, and GenerateKeyRSA then refuses
			// those paths because they exist.
			return new ResultObject(false, "Can't Write File");
		}
	}

	/**
	 * Inverse of encodeContent. Example: "defabc" has keyLng 3 and becomes "abc" + "def".
	 */
	private String decodeContent(String data) {
		data = getTrim(data);
		int keyLng = data.length() / 2;
		return new StringBuilder(String.valueOf(data.substring(keyLng))).append(data.substring(0, keyLng)).toString();
	}

	/**
	 * Inverse of encodeKey. With random 20, keyLng is 151: the last 20 characters move back to the
	 * front, and the pad "=" dropped by encodeKey is appended again.
	 */
	private String decodeKey(int random, String data) {
		int keyLng = 171 - random;
		return new StringBuilder(String.valueOf(data.substring(keyLng))).append(data.substring(0, keyLng)).append("=").toString();
	}

	/**
	 * BigInteger reads the bytes as two's complement, so a leading zero sign byte or zero padding
	 * leaves the value positive and unchanged.
	 */
	private BigInteger decodeKey(String data) {
		byte[] dataByte = base64Decode(data);
		BigInteger dataBig = new BigInteger(dataByte);
		return dataBig;
	}

	/**
	 * Reads the two digit pairs that insertRandom embedded: one at offset 27 and one ending 20
	 * characters from the end. Example 47: "40" and "07"; the second char of the first pair is
	 * '0', so its first digit and the last digit give 47. Example 135: "11" and "35" give "1" +
	 * "35" = 135.
	 */
	private String decodeRandom(String data) {
		int length = data.length();
		_key1 = data.substring(27, 29);
		_key2 = data.substring(length - 22, length - 20);
		if (_key1.substring(1).equals("0")) {
			_randomKey = Integer.parseInt(new StringBuilder(String.valueOf(_key1.substring(0, 1))).append(_key2.substring(1, 2)).toString());
		} else {
			_randomKey = Integer.parseInt(new StringBuilder(String.valueOf(_key1.substring(0, 1))).append(_key2).toString());
		}
		// Drops the four digits, restoring the exact string insertRandom received.
		return new StringBuilder(String.valueOf(data.substring(0, 27))).append(data.substring(29, length - 22)).append(data.substring(length - 20)).toString();
	}

	/**
	 * Inverse of encodeString. The tokenizer returns each "^" as a token that flips the code flag,
	 * so "a^10^b" yields 'a', char 10, 'b'.
	 */
	private String decodeString(String data) {
		if (data.length() <= 0) {
			return data;
		}
		StringTokenizer tokens = new StringTokenizer(data, "^", true);
		String[] content = new String[tokens.countTokens()];
		int i = 0;
		while (tokens.hasMoreElements()) {
			content[i] = tokens.nextToken();
			i++;
		}
		StringBuffer outPut = new StringBuffer();
		boolean code = false;
		for (int x = 0; x < content.length; x++) {
			if (content[x].equals("^")) {
				code = !code;
			} else if (code && checkInteger(content[x])) {
				outPut.append(asciiToChar(Integer.parseInt(content[x])));
			} else {
				outPut.append(content[x]);
			}
		}
		return outPut.toString();
	}

	/**
	 * Runs Encrypt backwards: check the header, load keys, strip the random digits, split the
	 * blocks, undo the rotations, and compare the RSA-decrypted header copies with the clear
	 * header. It then verifies the signature over the still-encoded blocks, and only after that
	 * decrypts the DESede key and body.
	 */
	public ResultObject Decrypt(String MessageEncrypted) {
		try {
			ResultObject checkMessage = checkMessage(MessageEncrypted);
			if (!checkMessage.getStatus()) {
				return checkMessage;
			}
			ResultObject loadConfig = loadConfig(_bankCode);
			if (!loadConfig.getStatus()) {
				return loadConfig;
			}
			// getContent returns null when no content para exists; decodeRandom then throws, and
			// the outer catch reports the failure.
			String content = decodeRandom(getContent(MessageEncrypted));
			int maxSize = content.length();
			// Offsets follow Encrypt's transport order: five 171-character blocks around a body of
			// length m. For example, m = 1000 gives maxSize 1855, a body from 513 to 1513, bank
			// from 1513 and broker from 1684.
			String refer = content.substring(0, 171);
			String keyDes = content.substring(171, 342);
			String signature = content.substring(342, 513);
			String message = content.substring(513, maxSize - 342);
			String bankCode = content.substring(maxSize - 342, maxSize - 171);
			String broker = content.substring(maxSize - 171, maxSize);
			String Refer_Decode = decodeKey(_randomKey, refer);
			String KeyDes_Decode = decodeKey(_randomKey, keyDes);
			signature = decodeKey(_randomKey, signature);
			String message_Decode = decodeContent(message);
			String BankCode_Decode = decodeKey(_randomKey, bankCode);
			String Broker_Decode = decodeKey(_randomKey, broker);
			String result = "";
			// Every mismatch is collected before returning, so one reply lists all failing fields.
			if (!_refer.equalsIgnoreCase(rsaDecrypt(Refer_Decode))) {
				result = new StringBuilder(String.valueOf(result)).append("Refer not match ,").toString();
			}
			if (!_bankCode.equalsIgnoreCase(rsaDecrypt(BankCode_Decode))) {
				result = new StringBuilder(String.valueOf(result)).append("Bankcode not match , ").toString();
			}
			if (!_brokerCode.equalsIgnoreCase(rsaDecrypt(Broker_Decode))) {
				result = new StringBuilder(String.valueOf(result)).append("Brokercode not match , ").toString();
			}
			if (result != "") {
				return new ResultObject(false, result);
			}
			// The signed string is rebuilt in Encrypt's signing order, which differs from the
			// transport order, from the blocks as received.
			_message.replace(0, _message.length(), "");
			_message.append(bankCode);
			_message.append(keyDes);
			_message.append(message);
			_message.append(broker);
			_message.append(refer);
			String MessageForSignature = _message.toString();
			if (verify(MessageForSignature, signature)) {
				String KeyDes_Unlock = rsaDecrypt(KeyDes_Decode);
				content = DesDecrypt(message_Decode, KeyDes_Unlock);
				content = decodeString(content);
				return new ResultObject(true, createMessage(content, 2));
			}
			return new ResultObject(false, "Can't Verify Signature bank " + _bankCode);
		} catch (Exception ex) {
			ex.printStackTrace();
			return new ResultObject(false, "Can't Verify bank " + _bankCode);
		}
	}

	/**
	 * Mirrors DesEncrypt. DESedeKeySpec takes the first 24 key bytes, and the bare "DESede"
	 * transformation uses the provider's default mode and padding on both sides.
	 */
	private String DesDecrypt(String message, String keyDes) throws Exception {
		KeySpec keySpec = new DESedeKeySpec(keyDes.getBytes());
		SecretKeyFactory keyFac = SecretKeyFactory.getInstance("DESede");
		Cipher cipher = Cipher.getInstance("DESede");
		SecretKey key = keyFac.generateSecret(keySpec);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(base64Decode(message)));

	}

	private String DesEncrypt(String message, String keyDes) throws Exception {
		// Create Des-encrypted String
		KeySpec keySpec = new DESedeKeySpec(keyDes.getBytes());
		SecretKeyFactory keyFac = SecretKeyFactory.getInstance("DESede");
		Cipher cipher = Cipher.getInstance("DESede");
		SecretKey key = keyFac.generateSecret(keySpec);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return base64Encode(cipher.doFinal(message.getBytes()));
	}

	/**
	 * Swaps the two halves of the whitespace-stripped base64 ciphertext. The base64 length is a
	 * multiple of four, so the halves are equal; for example, "abcdef" becomes "defabc".
	 */
	private String encodeContent(String data) {
		data = getTrim(data);
		int lng = data.length() / 2;
		_key1 = data.substring(0, lng);
		_key2 = data.substring(lng);
		return new StringBuilder(String.valueOf(_key2)).append(_key1).toString();
	}

	/**
	 * Takes the 172-character base64 of a 128-byte RSA block, keeps the first 171 characters
	 * (dropping the pad), and rotates it left by random. With random 20, characters 20 to 170 come
	 * first, then 0 to 19. randomKey keeps the split inside the string.
	 */
	private String encodeKey(int random, String data) {
		data = getTrim(data);
		data = data.substring(0, 171);
		_key1 = data.substring(0, random);
		_key2 = data.substring(random);
		return new StringBuilder(String.valueOf(_key2)).append(_key1).toString();
	}

	/**
	 * toByteArray keeps the sign byte. A one-byte value, such as the exponent 17 GenerateKeyRSA
	 * uses, is not padded.
	 */
	private String encodeKey(BigInteger data) {
		byte[] dataByte = data.toByteArray();
		if (dataByte.length > 1 && dataByte.length < 64) { // a short DP, DQ or InverseQ is zero-padded to the 88 chars checkPrivate wants
			byte[] pad = new byte[64];
			System.arraycopy(dataByte, 0, pad, 64 - dataByte.length, dataByte.length);
			dataByte = pad;
		}
		return base64Encode(dataByte);
	}

	/**
	 * Escapes every character outside 32..126, and "^" itself, as ^code^. For example, "a\nb"
	 * becomes "a^10^b" and "^" becomes "^94^", so the DESede input is printable ASCII that
	 * decodeString can reverse.
	 */
	private String encodeString(String data) {
		if (data.length() <= 0) {
			return data;
		}
		StringBuffer outPut = new StringBuffer();
		for (int x = 0; x < data.length(); x++) {
			int ascii = charToAscii(data.charAt(x));
			if (ascii < 32 || ascii > 126 || data.charAt(x) == '^') {
				outPut.append(new StringBuilder("^").append(ascii).append("^").toString());
			} else {
				outPut.append(data.charAt(x));
			}
		}
		return outPut.toString();
	}

	/**
	 * Needs the header fields from checkMessage before loadConfig, and the keys from loadConfig
	 * before any RSA step. Failures return the exception message.
	 */
	public ResultObject Encrypt(String Message) {
		try {
			ResultObject checkMessage = checkMessage(Message);
			if (!checkMessage.getStatus()) {
				return checkMessage;
			}
			ResultObject loadConfig = loadConfig(_bankCode);
			if (!loadConfig.getStatus()) {
				return loadConfig;
			}
			// A fresh key and split point are drawn per call. The same split is applied to all
			// four RSA blocks and the signature, and Decrypt recovers it from the embedded digits.
			String keyDes = randomKeyDes(24);
			int randomKey = randomKey();
			String keyDesRSA = encodeKey(randomKey, rsaEncrypt(keyDes));
			// getMessage returns null when it cannot find both header paras; encodeString then
			// throws, and the catch reports the failure.
			String content = getMessage(Message);
			String encodeString = encodeString(content);
			String enc = encodeContent(DesEncrypt(encodeString, keyDes));
			String bankCode = encodeKey(randomKey, rsaEncrypt(_bankCode));
			String brokerCode = encodeKey(randomKey, rsaEncrypt(_brokerCode));
			String refer = encodeKey(randomKey, rsaEncrypt(_refer));
			// Signing order: bank, key, body, broker, refer, all in their encoded forms, as
			// Decrypt rebuilds them.
			_message.replace(0, _message.length(), "");
			_message.append(bankCode);
			_message.append(keyDesRSA);
			_message.append(enc);
			_message.append(brokerCode);
			_message.append(refer);
			String MessageEncrypt = _message.toString();
			String signature = createSignature(MessageEncrypt);
			signature = encodeKey(randomKey, signature);
			// Transport order: refer, key, signature, body, bank, broker. Decrypt's fixed offsets
			// depend on this order and on each block being 171 characters.
			_message.replace(0, _message.length(), "");
			_message.append(refer);
			_message.append(keyDesRSA);
			_message.append(signature);
			_message.append(enc);
			_message.append(bankCode);
			_message.append(brokerCode);
			// Four digits are added, so the content para carries the five blocks, the body and the
			// split number.
			MessageEncrypt = insertRandom(_message.toString(), randomKey);
			return new ResultObject(true, createMessage(MessageEncrypt, 1));
		} catch (Exception ex) {
			ex.printStackTrace();
			return new ResultObject(false, ex.getMessage());
		}
	}

	public String fetchVersion() {
		return new StringBuilder(String.valueOf(getClass().getName())).append("=").append(Version).append("\n").toString();
	}

	/**
	 * Refuses empty or equal paths, paths of existing files, and banks whose pending EXCHANGE
	 * already has an existing exchange key file. It then generates a key pair and hands it to
	 * createXML.
	 */
	public ResultObject GenerateKeyRSA(String PathPublicFile, String PathPrivateFile, String BankCode) {
		try {
			if (PathPrivateFile.length() <= 0) {
				return new ResultObject(false, "PathPrivateFile can't null");
			}
			if (PathPublicFile.length() <= 0) {
				return new ResultObject(false, "Path public file can't null");
			}
			if (PathPublicFile.equalsIgnoreCase(PathPrivateFile)) {
				return new ResultObject(false, "Private and Public File can't same name");
			}
			if (new File(PathPublicFile).exists()) {
				return new ResultObject(false, "Alrady has Public file");
			}
			if (new File(PathPrivateFile).exists()) {
				return new ResultObject(false, "Alrady has Private file");
			}
			// Lookup errors are ignored, so a new bank or a missing config file goes on to key
			// generation.
			try {
				ResultObject obj = getIndex(BankCode);
				if (obj.getStatus()) {
					ResultObject exKey = getExchangeKey(2, obj.getValue());
					if (exKey.getStatus() && new File(exKey.getMessage()).exists()) {
						return new ResultObject(false, "Have Exchange Key In Bank " + BankCode);
					}
				}
			} catch (Exception ex) {

			}
			// Create Key
			SecureRandom secureRandom = new SecureRandom();
			// Public exponent 17, a 1024-bit modulus and certainty 25. The 1024-bit size yields
			// the 128-byte blocks behind the 171 and 172 character framing and the lengths checked
			// in checkPrivate.
			RSAKeyGenerationParameters keyParameter = new RSAKeyGenerationParameters(BigInteger.valueOf(17), secureRandom, 1024, 25);
			RSAKeyPairGenerator keyGenerate = new RSAKeyPairGenerator();
			keyGenerate.init(keyParameter);
			AsymmetricCipherKeyPair cipherKey = keyGenerate.generateKeyPair();
			// Clears the cache so the next loadConfig rereads keys even for the same bank.
			_lastBank = "";
			return createXML((RSAPrivateCrtKeyParameters) cipherKey.getPrivate(), PathPublicFile, PathPrivateFile, BankCode);
		} catch (Exception ex) {
			return new ResultObject(false, ex.toString());
		}
	}

	/**
	 * Returns the text of the first para whose name attribute is content, with tabs and newlines
	 * removed. It returns null when there is none or parsing fails.
	 */
	private String getContent(String message) {
		try {
			DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
			// Reject DOCTYPE declarations so no external entities are resolved
			fac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = fac.newDocumentBuilder();
			Document xml = builder.parse(new InputSource(new StringReader(message)));
			NodeList para = xml.getElementsByTagName("para");
			int x = 0;
			while (x < para.getLength()) {
				Node node = para.item(x);
				if (node.hasAttributes()) {
					int y = 0;
					while (y < node.getAttributes().getLength()) {
						if (node.getAttributes().item(y).getNodeName().equalsIgnoreCase("name") && node.getAttributes().item(y).getNodeValue().equalsIgnoreCase("content")) {
							return Trim(node.getChildNodes().item(0).getNodeValue());
						}
						y++;
					}
				}
				x++;
			}
			return null;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Reparses the config and reads EFFECTIVE_DATE under the EXCHANGE of the BANK at index. An
	 * empty or absent element fails, which loadConfig treats as no pending exchange.
	 */
	private ResultObject getEffectiveDate(int index) {
		try {
			DocumentBuilderFactory xmlFac = DocumentBuilderFactory.newInstance();
			DocumentBuilder xmlBuild = xmlFac.newDocumentBuilder();
			Document xml = xmlBuild.parse(new File("configEncrypt.xml"));
			Element bank = (Element) xml.getElementsByTagName("BANK").item(index);
			Element exchange = (Element) bank.getElementsByTagName("EXCHANGE").item(0);
			return new ResultObject(true, exchange.getElementsByTagName("EFFECTIVE_DATE").item(0).getChildNodes().item(0).getNodeValue());
		} catch (Exception ex) {
			return new ResultObject(false, "Can't find tag <EFFECTIVE_DATE>");
		}
	}

	/**
	 * Type 1 reads from CURRENT, any other type from EXCHANGE. On success the message is a file
	 * path; on failure it is error text, which callers pass on as a path.
	 */
	private ResultObject getExchangeKey(int type, int index) {
		try {
			DocumentBuilderFactory xmlFac = DocumentBuilderFactory.newInstance();
			DocumentBuilder xmlBuild = xmlFac.newDocumentBuilder();
			Document xml = xmlBuild.parse(new File("configEncrypt.xml"));
			Element bank = (Element) xml.getElementsByTagName("BANK").item(index);
			Element node;
			if (type == 1) {
				node = (Element) bank.getElementsByTagName("CURRENT").item(0);
			} else {
				node = (Element) bank.getElementsByTagName("EXCHANGE").item(0);
			}
			return new ResultObject(true, node.getElementsByTagName("PUBLIC_KEY_EXCHANGE").item(0).getChildNodes().item(0).getNodeValue());
		} catch (Exception ex) {
			return new ResultObject(false, "Can't find tag <PUBLIC_KEY_EXCHANGE>");
		}
	}

	/**
	 * The index is the bank's position among all BANK elements, matched case-insensitively on ID.
	 * Every other getter uses it with item(index), so it stays valid only while the file is
	 * unchanged.
	 */
	private ResultObject getIndex(String bankCode) {
		try {
			DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = fac.newDocumentBuilder();
			Document xml = builder.parse(new File("configEncrypt.xml"));
			NodeList bank = xml.getElementsByTagName("BANK");
			int x = 0;
			while (x < bank.getLength()) {
				if (bank.item(x).getAttributes().getNamedItem("ID").getNodeValue().equalsIgnoreCase(bankCode)) {
					return new ResultObject(true, x);
				}
				x++;
			}
			return new ResultObject(false, "Can't find bank code is " + bankCode);
		} catch (Exception ex) {
			return new ResultObject(false, "Can't find bank code is " + bankCode);
		}
	}

	/**
	 * Strips all whitespace first, so spaces, tabs or newlines added in transit do not change the
	 * digest. The bytes come from the platform default charset.
	 */
	private byte[] getMD5(String data) throws Exception {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		String dataClear = getTrim(data);
		byte[] dataByte = dataClear.getBytes();
		return md5.digest(dataByte);
	}

	/**
	 * Extracts the body to encrypt. It removes refer and the brokercode and bankcode paras, then
	 * serializes what remains under msg through getXml. It returns null unless both paras were
	 * found.
	 */
	private String getMessage(String message) {
		try {
			int x;
			boolean checkBroker = false;
			boolean checkBank = false;
			DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
			// Reject DOCTYPE declarations so no external entities are resolved
			fac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = fac.newDocumentBuilder();
			Document xml = builder.parse(new InputSource(new StringReader(message)));
			Element root = xml.getDocumentElement();
			// Only the first refer element is removed.
			xml.getElementsByTagName("refer").item(0).getParentNode().removeChild(xml.getElementsByTagName("refer").item(0));
			NodeList para = xml.getElementsByTagName("para");
			for (x = 0; x < para.getLength(); x++) {
				System.out.println("x=" + x + " len=" + para.getLength());
				if (para.item(x).getAttributes().getNamedItem("id").getNodeValue().equals("1") && para.item(x).getAttributes().getNamedItem("name").getNodeValue().equals("brokercode")) {
					_brokerCode = para.item(x).getChildNodes().item(0).getNodeValue();
					System.out.println("Before remove " + para.item(x));
					// The para list is live, so removing an item shifts later ones down, and x--
					// revisits the same index. Removal goes through the parent of para 0, so all
					// paras are taken to share that parent.
					para.item(0).getParentNode().removeChild(para.item(x));
					System.out.println("After remove " + para.item(0));
					System.out.println("After remove " + para.item(1));
					checkBroker = true;
					x--;
				} else if (para.item(x).getAttributes().getNamedItem("id").getNodeValue().equals("2") && para.item(x).getAttributes().getNamedItem("name").getNodeValue().equals("bankcode")) {
					_bankCode = para.item(x).getChildNodes().item(0).getNodeValue();
					System.out.println("Before remove " + para.item(x));
					para.item(0).getParentNode().removeChild(para.item(x));
					System.out.println("After remove " + para.item(0));
					System.out.println("After remove " + para.item(1));
					checkBank = true;
					x--;
				}
			}
			// getXml writes only the root's children, so the msg element itself is left out of the
			// body.
			root = xml.getDocumentElement();
			StringBuffer content = new StringBuffer();
			getXml(root, content, 0);
			if (checkBroker && checkBank) {
				return Trim(content.toString());
			}
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Same lookup as getExchangeKey, but for the PRIVATE_KEY path.
	 */
	private ResultObject getPrivateKey(int type, int index) {
		try {
			DocumentBuilderFactory xmlFac = DocumentBuilderFactory.newInstance();
			DocumentBuilder xmlBuild = xmlFac.newDocumentBuilder();
			Document xml = xmlBuild.parse(new File("configEncrypt.xml"));
			Element bank = (Element) xml.getElementsByTagName("BANK").item(index);
			Element node;
			if (type == 1) {
				node = (Element) bank.getElementsByTagName("CURRENT").item(0);
			} else {
				node = (Element) bank.getElementsByTagName("EXCHANGE").item(0);
			}
			return new ResultObject(true, node.getElementsByTagName("PRIVATE_KEY").item(0).getChildNodes().item(0).getNodeValue());
		} catch (Exception ex) {
			return new ResultObject(false, "Can't find tag <PRIVATE_KEY>");
		}
	}

	/**
	 * Same lookup for the PUBLIC_KEY path.
	 */
	private ResultObject getPublicKey(int type, int index) {
		try {
			DocumentBuilderFactory xmlFac = DocumentBuilderFactory.newInstance();
			DocumentBuilder xmlBuild = xmlFac.newDocumentBuilder();
			Document xml = xmlBuild.parse(new File("configEncrypt.xml"));
			Element bank = (Element) xml.getElementsByTagName("BANK").item(index);
			Element node;
			if (type == 1) {
				node = (Element) bank.getElementsByTagName("CURRENT").item(0);
			} else {
				node = (Element) bank.getElementsByTagName("EXCHANGE").item(0);
			}
			return new ResultObject(true, node.getElementsByTagName("PUBLIC_KEY").item(0).getChildNodes().item(0).getNodeValue());
		} catch (Exception ex) {
			return new ResultObject(false, "Can't find tag <PUBLIC_KEY>");
		}
	}

	/**
	 * Removes newline, tab and space characters everywhere, not just at the ends. It is used where
	 * content is base64 or about to be hashed.
	 */
	private String getTrim(String text) {
		char[] dataChar = text.trim().toCharArray();
		StringBuffer stb = new StringBuffer();
		for (int x = 0; x < dataChar.length; x++) {
			if (!(dataChar[x] == 10 || dataChar[x] == 9 || dataChar[x] == ' ')) {
				stb.append(dataChar[x]);
			}
		}
		return stb.toString();
	}

	/**
	 * Writes each element child as an open tag with single-quoted attributes, recurses into it,
	 * then closes it. After recursion, an element whose last child has no children gets its first
	 * child's value written before the close tag. depth is passed through unchanged.
	 */
	private static void getXml(Node root, StringBuffer xml, int depth) {
		if (!root.hasChildNodes()) {
			return;
		}
		NodeList list = root.getChildNodes();
		int x = 0;
		while (x < list.getLength()) {
			Node node = list.item(x);
			// Text nodes between elements are skipped, so indentation whitespace does not reach
			// the output.
			if (!node.getNodeName().equalsIgnoreCase("#text")) {
				xml.append(new StringBuilder("<").append(node.getNodeName()).toString());
				if (node.hasAttributes()) {
					int y = 0;
					while (y < node.getAttributes().getLength()) {
						xml.append(new StringBuilder(" ").append(node.getAttributes().item(y).getNodeName()).append("='").append(node.getAttributes().item(y).getNodeValue()).append("'").toString());
						y++;
					}
				}
				xml.append(">");
				getXml(node, xml, depth);
				if (!node.getLastChild().hasChildNodes()) {
					xml.append(new StringBuilder(String.valueOf(node.getChildNodes().item(0).getNodeValue())).append("</").append(node.getNodeName()).append(">\n").toString());
				} else {
					xml.append(new StringBuilder("</").append(node.getNodeName()).append(">\n").toString());
				}
			}
			x++;
		}
	}

	/**
	 * Stores the split number in two 2-character pairs. For two digits the first pair is digit
	 * plus "0" and the second is "0" plus digit: 47 gives "40" and "07". For three digits the
	 * first pair is digit plus "1" and the second is the last two: 135 gives "11" and "35".
	 */
	private String insertRandom(String data, int random) {
		String ranD = new StringBuilder(String.valueOf(random)).toString();
		int lng = data.length();
		if (ranD.length() == 2) {
			_key1 = new StringBuilder(String.valueOf(ranD.substring(0, 1))).append("0").toString();
			_key2 = new StringBuilder("0").append(ranD.substring(1)).toString();
		} else {
			_key1 = new StringBuilder(String.valueOf(ranD.substring(0, 1))).append("1").toString();
			_key2 = ranD.substring(1);
		}
		return new StringBuilder(String.valueOf(data.substring(0, 27))).append(_key1).append(data.substring(27, lng - 20)).append(_key2).append(data.substring(lng - 20)).toString();
	}

	/**
	 * Loads the bank's keys into the key fields. It first promotes a due EXCHANGE set into
	 * CURRENT, and reuses the cached keys when the same bank is asked for again with no due date.
	 */
	private ResultObject loadConfig(String bankCode) {
		try {
			ResultObject index = getIndex(bankCode);
			if (index.getStatus()) {
				// A missing or malformed date becomes 1, which the code treats like a future date,
				// so no promotion happens.
				int checkDate;
				try {
					ResultObject effDate = getEffectiveDate(index.getValue());
					if (!effDate.getStatus() || !checkDate(effDate.getMessage())) {
						checkDate = 1;
					} else {
						checkDate = compareDate(effDate.getMessage());
					}
				} catch (Exception ex) {
					checkDate = 1;
				}
				ResultObject privateExchange = getPrivateKey(1, index.getValue());
				ResultObject publicExchange = getPublicKey(1, index.getValue());
				ResultObject keyExchange = getExchangeKey(1, index.getValue());

				// Reload happens when the date is today or past, or when another bank is asked
				// for. Otherwise it returns early and the keys from the last load remain in place.
				if (checkDate <= 0 || !_lastBank.equals(bankCode)) {
					try {
						ResultObject effDate = getEffectiveDate(index.getValue());
						// The EXCHANGE keys are validated, their paths copied into the existing
						// CURRENT text nodes, and EXCHANGE removed before the config is written.
						// Failures are swallowed and leave CURRENT as it was. With EXCHANGE gone,
						// later loads find no date.
						if (checkDate(effDate.getMessage()) && compareDate(effDate.getMessage()) <= 0) {
							privateExchange = getPrivateKey(2, index.getValue());
							publicExchange = getPublicKey(2, index.getValue());
							keyExchange = getExchangeKey(2, index.getValue());
							ResultObject checkPrivate = checkPrivate(privateExchange.getMessage());
							ResultObject checkPublic = checkPublicKey(publicExchange.getMessage(), 1);
							ResultObject checkExchange = checkPublicKey(keyExchange.getMessage(), 2);
							if (checkPrivate.getStatus() && checkPublic.getStatus() && checkExchange.getStatus()) {
								DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
								DocumentBuilder builder = documentFactory.newDocumentBuilder();
								Document xml = builder.parse(new File("configEncrypt.xml"));
								Element bank = (Element) xml.getElementsByTagName("BANK").item(index.getValue());
								Element exchange = (Element) bank.getElementsByTagName("CURRENT").item(0);
								exchange.getElementsByTagName("PRIVATE_KEY").item(0).getChildNodes().item(0).setNodeValue(privateExchange.getMessage());
								exchange.getElementsByTagName("PUBLIC_KEY").item(0).getChildNodes().item(0).setNodeValue(publicExchange.getMessage());
								exchange.getElementsByTagName("PUBLIC_KEY_EXCHANGE").item(0).getChildNodes().item(0).setNodeValue(keyExchange.getMessage());
								bank.getElementsByTagName("EXCHANGE").item(0).getParentNode().removeChild(bank.getElementsByTagName("EXCHANGE").item(0));
								XmlWriteFile(xml);
							}
						}
					} catch (Exception ex) {

					}
				} else {
					return new ResultObject(true, "Use Session Last Bank " + bankCode);
				}
				// CURRENT is reread after any promotion, and only a fully valid set updates the
				// cache.
				privateExchange = getPrivateKey(1, index.getValue());
				publicExchange = getPublicKey(1, index.getValue());
				keyExchange = getExchangeKey(1, index.getValue());
				ResultObject checkPrivate = checkPrivate(privateExchange.getMessage());
				ResultObject checkPublic = checkPublicKey(publicExchange.getMessage(), 1);
				ResultObject checkExchange = checkPublicKey(keyExchange.getMessage(), 2);
				if (checkPrivate.getStatus() && checkPublic.getStatus() && checkExchange.getStatus()) {
					_lastBank = bankCode;
					_lastPrivate = privateExchange.getMessage();
					_lastPublic = publicExchange.getMessage();
					_lastExchange = keyExchange.getMessage();
					// The private key, own public key and exchange key are set in that order from
					// the paths just cached.
					setPrivateKey(_lastPrivate);
					setPublicKey(_lastPublic, 1);
					setPublicKey(_lastExchange, 2);
					return new ResultObject(true, "Load Key Success bank " + bankCode);
				}
				// Combines all three check messages, and the passing checks contribute empty text.
				return new ResultObject(false, new StringBuilder(String.valueOf(checkPrivate.getMessage())).append(checkPublic.getMessage()).append(checkExchange.getMessage()).toString());
			}
			return new ResultObject(false, "Can't Find bank " + bankCode);
		} catch (Exception ex) {
			return new ResultObject(false, ex.getMessage());
		}
	}

	/**
	 * nextInt(159) gives 0..158, so the result is 11..169. It always has two or three digits for
	 * insertRandom and stays below 171, so both parts of an encodeKey split are non-empty.
	 */
	private int randomKey() {
		Random ranD = new Random();
		return ranD.nextInt(159) + 11;
	}

	/**
	 * SecureRandom picks each character independently from the 65-character alphabet.
	 */
	private String randomKeyDes(int size) {
		StringBuffer key = new StringBuffer();
		SecureRandom ranD = new SecureRandom();
		for (int x = 0; x < size; x++) {
			key.append(character[ranD.nextInt(character.length)]);
		}
		return key.toString();
	}

	/**
	 * Lines are joined without separators, so the result has no line breaks.
	 */
	private String readFile(String fileName) throws Exception {
		String out = "";
		BufferedReader read = new BufferedReader(new FileReader(fileName));
		while (true) {
			String str = read.readLine();
			if (str == null) {
				break;
			}
			out = new StringBuilder(String.valueOf(out)).append(str).toString();
		}
		read.close();
		return out;
	}

	/**
	 * Removes the bank's CURRENT element, but only when its private or public key file is absent.
	 */
	public ResultObject RemoveCurrentKey(String bankCode) {
		try {
			ResultObject index = getIndex(bankCode);
			if (!index.getStatus()) {
				return index;
			}
			if (new File(getPrivateKey(1, index.getValue()).getMessage()).exists() && new File(getPublicKey(1, index.getValue()).getMessage()).exists()) {
				return new ResultObject(false, "You Still Have Current Key");
			}
			DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = fac.newDocumentBuilder();
			Document xml = builder.parse("configEncrypt.xml");
			Element bank = (Element) xml.getElementsByTagName("BANK").item(index.getValue());
			bank.getElementsByTagName("CURRENT").item(0).getParentNode().removeChild(bank.getElementsByTagName("CURRENT").item(0));
			XmlWriteFile(xml);
			return new ResultObject(true, "Success for removing");
		} catch (Exception ex) {
			return new ResultObject(false, ex.getMessage());
		}
	}

	/**
	 * Uses the own private key with PKCS#1 v1.5 padding and turns the bytes into text with the
	 * default charset.
	 */
	private String rsaDecrypt(String dataEncrypt) throws Exception {
		byte[] data = base64Decode(dataEncrypt);
		AsymmetricBlockCipher engine = new RSAEngine();
		engine = new PKCS1Encoding(engine);
		engine.init(false, _privateKey);
		return new String(engine.processBlock(data, 0, data.length));
	}

	/**
	 * Uses the partner's exchange key with PKCS#1 v1.5. A 1024-bit key yields a 128-byte block,
	 * which becomes 172 base64 characters, and PKCS#1 v1.5 limits the clear text to 117 bytes.
	 */
	private String rsaEncrypt(String clearText) throws Exception {
		byte[] data = clearText.getBytes();
		AsymmetricBlockCipher engine = new RSAEngine();
		engine = new PKCS1Encoding(engine);
		engine.init(true, _publicKeyExchange);
		return base64Encode(engine.processBlock(data, 0, data.length));
	}

	/**
	 * Records the partner's key in the bank's CURRENT set. The key file must exist and validate,
	 * the bank's CURRENT key files must exist, and CURRENT must not already hold an exchange key
	 * that exists or validates.
	 */
	public ResultObject SetExchangeKey(String exchangeKeyFile, String bankCode) {
		try {
			if (new File(exchangeKeyFile).exists()) {
				ResultObject index = getIndex(bankCode);
				if (index.getStatus()) {
					String publicKey = getPublicKey(1, index.getValue()).getMessage();
					String privateKey = getPrivateKey(1, index.getValue()).getMessage();
					if (new File(publicKey).exists() && new File(privateKey).exists()) {
						if (exchangeKeyFile.equalsIgnoreCase(publicKey) || exchangeKeyFile.equalsIgnoreCase(privateKey)) {
							return new ResultObject(false, "Exchange Key Not Same Private and Public Key on bank " + bankCode);
						}
						// Rewrites the key file in place with all whitespace removed, so
						// checkPublicKey sees exactly two child elements.
						writeFile(getTrim(readFile(exchangeKeyFile)), exchangeKeyFile);

						ResultObject checkEx = checkPublicKey(exchangeKeyFile, 2);
						if (checkEx.getStatus()) {
							if (new File(getExchangeKey(1, index.getValue()).getMessage()).exists() || checkPublicKey(getExchangeKey(1, index.getValue()).getMessage(), 2).getStatus()) {
								return new ResultObject(false, "Alrady Have Key Exchange in bank " + bankCode);
							}
							DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
							DocumentBuilder builder = documentFactory.newDocumentBuilder();
							Document xml = builder.parse("configEncrypt.xml");
							Element bank = (Element) xml.getElementsByTagName("BANK").item(index.getValue());
							Element current = (Element) bank.getElementsByTagName("CURRENT").item(0);
							// Appends the path to the empty element that buildConfig created.
							current.getElementsByTagName("PUBLIC_KEY_EXCHANGE").item(0).appendChild(xml.createTextNode(exchangeKeyFile));
							XmlWriteFile(xml);
							return new ResultObject(true, "Success Set Key " + exchangeKeyFile + " in bank " + bankCode);
						}
						return new ResultObject(false, exchangeKeyFile + " is not public key rsa");
					}
					return new ResultObject(false, "Can't Find Private Or Public Key in bank " + bankCode);
				}
				return new ResultObject(false, " Can't Find bank " + bankCode);
			}
			return new ResultObject(false, "Can't Find Key(" + exchangeKeyFile + ") bank " + bankCode);
		} catch (Exception ex) {
			return new ResultObject(false, ex.toString());
		}
	}

	/**
	 * Schedules a key change. The effective date must be well formed and later than today, and the
	 * partner key must validate. Its path must differ from all six configured paths. The EXCHANGE
	 * key files from GenerateKeyRSA must exist, while the EXCHANGE exchange file must not.
	 * loadConfig promotes the set once the date arrives.
	 */
	public ResultObject SetExchangeKey(String exchangeKeyFile, String bankCode, String effectiveDate) {
		try {
			if (new File(exchangeKeyFile).exists()) {
				if (checkDate(effectiveDate)) {
					// Only a positive comparison passes, so today's date is refused.
					if (compareDate(effectiveDate) > 0) {
						ResultObject index = getIndex(bankCode);
						if (index.getStatus()) {
							writeFile(getTrim(readFile(exchangeKeyFile)), exchangeKeyFile);
							ResultObject checkExchange = checkPublicKey(exchangeKeyFile, 2);
							if (checkExchange.getStatus()) {
								String privateKey = getPrivateKey(1, index.getValue()).getMessage();
								String publicKey = getPublicKey(1, index.getValue()).getMessage();
								String exchangeKey = getExchangeKey(1, index.getValue()).getMessage();
								String privateExchange = getPrivateKey(2, index.getValue()).getMessage();
								String publicExchange = getPublicKey(2, index.getValue()).getMessage();
								String keyExchange = getExchangeKey(2, index.getValue()).getMessage();
								if (!exchangeKeyFile.equalsIgnoreCase(privateKey) && !exchangeKeyFile.equalsIgnoreCase(publicKey) && !exchangeKeyFile.equalsIgnoreCase(exchangeKey) && !exchangeKeyFile.equalsIgnoreCase(privateExchange) && !exchangeKeyFile.equalsIgnoreCase(publicExchange)
										&& !exchangeKeyFile.equalsIgnoreCase(keyExchange)) {
									if (new File(privateExchange).exists() && new File(publicExchange).exists()) {
										if (!new File(keyExchange).exists()) {
											ResultObject checkPrivate = checkPrivate(privateExchange);
											ResultObject checkPublic = checkPublicKey(publicExchange, 1);
											if (checkPrivate.getStatus() && checkPublic.getStatus()) {
												DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
												DocumentBuilder builder = documentFactory.newDocumentBuilder();
												Document xml = builder.parse("configEncrypt.xml");
												Element bank = (Element) xml.getElementsByTagName("BANK").item(index.getValue());
												// The EXCHANGE element is replaced wholesale, so the
												// new one holds both key paths plus the exchange
												// path and date.
												bank.removeChild(bank.getElementsByTagName("EXCHANGE").item(0));
												Element exchange = xml.createElement("EXCHANGE");
												bank.appendChild(exchange);
												Element tagPrivate = xml.createElement("PRIVATE_KEY");
												Element tagPublic = xml.createElement("PUBLIC_KEY");
												Element tagExchange = xml.createElement("PUBLIC_KEY_EXCHANGE");
												Element tagEffDate = xml.createElement("EFFECTIVE_DATE");
												tagPrivate.appendChild(xml.createTextNode(privateExchange));
												tagPublic.appendChild(xml.createTextNode(publicExchange));
												tagExchange.appendChild(xml.createTextNode(exchangeKeyFile));
												tagEffDate.appendChild(xml.createTextNode(effectiveDate));
												exchange.appendChild(tagPrivate);
												exchange.appendChild(tagPublic);
												exchange.appendChild(tagExchange);
												exchange.appendChild(tagEffDate);
												XmlWriteFile(xml);
												return new ResultObject(true, "Set Excahnge Key(" + exchangeKeyFile + ") Success bank " + bankCode);
											}
											return new ResultObject(false, new StringBuilder(String.valueOf(checkPrivate.getMessage())).append(checkPublic.getMessage()).toString());
										}
										return new ResultObject(false, "Already have key in exchange mode bank " + bankCode);
									}
									return new ResultObject(false, "Can't Find Private Key or Public Key in exchange Mode");
								}
								return new ResultObject(false, "Public Exchange (" + exchangeKeyFile + ") File Is Match On Key bank " + bankCode);
							}
							return new ResultObject(false, checkExchange.getMessage());
						}
						return new ResultObject(false, "Can't Find bank Code " + bankCode);
					}
					return new ResultObject(false, "Effective Date Must be more then now bank " + bankCode);
				}
				return new ResultObject(false, "Effective date is wrong format");
			}
			return new ResultObject(false, "Can't Fine " + exchangeKeyFile + " in bank " + bankCode);
		} catch (Exception ex) {
			return new ResultObject(false, ex.getMessage());
		}
	}

	/**
	 * Parses the private key file at the given path and builds CRT parameters, with D as the
	 * private exponent and Exponent as the public one.
	 */
	private void setPrivateKey(String privateKey) throws Exception {
		DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = fac.newDocumentBuilder();
		Document xml = builder.parse(privateKey);
		BigInteger mod = decodeKey(xml.getElementsByTagName("Modulus").item(0).getChildNodes().item(0).getNodeValue());
		BigInteger exp = decodeKey(xml.getElementsByTagName("Exponent").item(0).getChildNodes().item(0).getNodeValue());
		BigInteger p = decodeKey(xml.getElementsByTagName("P").item(0).getChildNodes().item(0).getNodeValue());
		BigInteger q = decodeKey(xml.getElementsByTagName("Q").item(0).getChildNodes().item(0).getNodeValue());
		BigInteger dp = decodeKey(xml.getElementsByTagName("DP").item(0).getChildNodes().item(0).getNodeValue());
		BigInteger dq = decodeKey(xml.getElementsByTagName("DQ").item(0).getChildNodes().item(0).getNodeValue());
		BigInteger d = decodeKey(xml.getElementsByTagName("D").item(0).getChildNodes().item(0).getNodeValue());
		BigInteger invQ = decodeKey(xml.getElementsByTagName("InverseQ").item(0).getChildNodes().item(0).getNodeValue());
		_privateKey = new RSAPrivateCrtKeyParameters(mod, exp, d, p, q, dp, dq, invQ);
	}

	/**
	 * Type 1 sets the own public key; any other type sets the partner's exchange key.
	 */
	private void setPublicKey(String publicKey, int type) throws Exception {
		DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = fac.newDocumentBuilder();
		Document xml = builder.parse(publicKey);
		BigInteger mod = decodeKey(xml.getElementsByTagName("Modulus").item(0).getChildNodes().item(0).getNodeValue());
		BigInteger exp = decodeKey(xml.getElementsByTagName("Exponent").item(0).getChildNodes().item(0).getNodeValue());
		if (type == 1) {
			_publicKey = new RSAKeyParameters(false, mod, exp);
		} else {
			_publicKeyExchange = new RSAKeyParameters(false, mod, exp);
		}
	}

	/**
	 * Unlike getTrim, keeps inner spaces and removes only tabs and newlines after trimming the
	 * ends.
	 */
	private String Trim(String text) {
		char[] dataChar = text.trim().toCharArray();
		StringBuffer stb = new StringBuffer();
		for (int x = 0; x < dataChar.length; x++) {
			if (!(dataChar[x] == 10 || dataChar[x] == 9)) {
				stb.append(dataChar[x]);
			}
		}
		return stb.toString();
	}

	/**
	 * Mirrors createSignature on the same stripped text with the partner's key. Any exception,
	 * such as a malformed signature, gives false.
	 */
	private boolean verify(String dataEncrypted, String signature) {
		try {
			byte[] dataMD5 = getMD5(dataEncrypted);
			RSADigestSigner sign = new RSADigestSigner(new SHA1Digest());
			sign.init(false, _publicKeyExchange);
			sign.update(dataMD5, 0, dataMD5.length);
			if (!sign.verifySignature(base64Decode(signature))) {
				return false;
			}
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Overwrites the file named by the second argument with the first.
	 */
	private void writeFile(String file, String name) throws Exception {
		FileWriter fstream = new FileWriter(name);
		BufferedWriter out = new BufferedWriter(fstream);
		out.write(file);
		out.close();
	}

	/**
	 * normalize merges adjacent text nodes, so the getters reading a tag's first child see the
	 * whole path. The file is written to the working directory.
	 */
	private void XmlWriteFile(Document xml) throws Exception {
		xml.normalize();
		Transformer trans = TransformerFactory.newInstance().newTransformer();
		trans.transform(new DOMSource(xml), new StreamResult(new File("configEncrypt.xml")));
	}

}
