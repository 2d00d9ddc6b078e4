package com.garneren.lib.authnet;

/**
 * DEFAULT_TOKEN_ERROR_CODE and ILLEGAL_TOKEN are both 101, so one switch cannot hold both as case
 * labels.
 */
public class ErrorCode {
    public static final int ILLEGAL_TOKEN = 101;			//	无效的Token
    public static final int ERROR_TOKEN = 102;
    public static final int INVALID_TOKEN = 103; // token 位无效
    public static final int NULL_TOKEN = 104;
    public static final int SUCCESS = 200;
    public static final int SUCCESS_MULTI_STATUS = 207;
    public static final int SUCCESS_MULTIPLE_CHOICES = 300;
    public static final int EDGE_OUT = 109;
    public static final int AUTH_OUT = 110;
    public static final int ERROR = -1;
    public static final int DEFAULT_TOKEN_ERROR_CODE= 101;
}
