package com.fs.dev.smart.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fs.bean.util.GlobalBean;
import com.fs.dev.smart.link.KnSmartLinkRmi;

import java.util.Map;

import org.junit.Test;

/** The utilities on the shipped rows (data-cli.sql) and XML config (src/main/resources/xml). */
public class UtilitiesTest {
	@Test
	public void codeLookupsRunThroughTheTransportor() throws Exception {
		SmartUtilities util = new SmartUtilities();
		Map bank = util.createBank(util.getBank(null, "SBA", "test"));
		assertEquals("Bangkok Bank", bank.get("002"));
		assertEquals("ธนาคารกรุงเทพ", util.createBank(util.getBank(null, "SBA", "test"), "TH").get("002"));
		Map paytype = util.createPaytype(util.getPaytype(null, "SBA", "test"));
		assertEquals("Cheque", paytype.get("02"));
		assertFalse(paytype.containsKey("09"));
		Map clearing = util.createClearingBank(util.getClearingBank(null, "SBA", "test"));
		assertEquals("Silom", clearing.get("0020001"));
		assertFalse(clearing.containsValue("Ratchawong"));
	}

	@Test
	public void referIdIsProgramDateTimeAndPaddedUser() {
		GlobalBean global = new GlobalBean();
		global.setFsProg("qry001");
		global.setFsVar("fsUser", "demo");
		global.setFsVar("fsSystemDate", "23/11/2011");
		assertTrue(FsUtility.genReferID(global).matches("qry001_20111123\\d{6}_000000demo[1-9]\\d{2}"));
		assertTrue(FsUtility.genReferID("SBRE031", "tester0123x").matches("SBRE031_\\d{14}_tester0123x\\d{3}"));
	}

	@Test
	public void xmlConfigRowsAreReadFromPathXml() throws Exception {
		assertEquals("กรุณาปรับปรุงข้อมูลแบบประเมิน KYC ของลูกค้า", ReadXMLConfig.getElementByTag("KYCmsg.xml", "MSG100", "tmsg"));
		assertEquals("No response from SmartLink", ReadXMLConfig.getElementByTag("messages.xml", "ESBA0137", "emsg"));
		assertTrue(ReadXMLConfig.getElementByRow("messages.xml", "ESBA9999").isEmpty());
		assertEquals("8", FsXmlUtility.getXMLValue("account", "field", "validate_config.xml"));
		assertEquals("8", FsXmlUtility.getElementByRow("validate_config.xml", "ACCOUNT").get("value"));
		assertEquals("C", KnSmartLinkRmi.readString("SBAConfig.xml", "CashCreditFlagNoCash", "blank"));
	}
}
