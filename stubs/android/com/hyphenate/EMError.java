// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMError (not served): the error codes the chat
// stand-in reports, with the SDK's values.
package com.hyphenate;

public class EMError {
    public static final int EM_NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int USER_NOT_LOGIN = 201;
    public static final int SERVER_NOT_REACHABLE = 300;
}
