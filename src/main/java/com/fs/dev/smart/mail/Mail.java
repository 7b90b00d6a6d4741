/*
 * Logs a send-mail marker and reports the outcome in a Hashtable whose string keys are result and
 * err_msg; the connection and bean arguments are not read.
 */
package com.fs.dev.smart.mail;

import com.fs.bean.misc.Trace;
import com.fs.bean.util.GlobalBean;

import java.sql.Connection;
import java.util.Hashtable;

/**
 * This is mail utility for user can use for mail sending etc.
 */
public class Mail {

    public Hashtable sendMail(Connection conn, GlobalBean fsGlobalBean) {
        Hashtable ht = new Hashtable();
        try {
            Trace.info(this,
                       "==========================send mail================");
            ht.put("result", "true");
            ht.put("err_msg", "");
        } catch (Exception ex) {
            // Reached only if the log call throws; err_msg then holds that exception's message.
            ht.put("result", "false");
            ht.put("err_msg", ex.getMessage());
        }
        return ht;
    }

}
