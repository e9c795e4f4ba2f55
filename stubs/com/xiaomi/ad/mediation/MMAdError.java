/* Ad mediation SDK stand-in: an error code with its message. */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int ERROR_EMPTY_ID = -1;

    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
        this.errorMessage = "ad error " + errorCode;
    }

    public static boolean isEmpty(String id) {
        return id == null || id.isEmpty();
    }
}
