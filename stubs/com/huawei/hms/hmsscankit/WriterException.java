// Stand-in for the Huawei Scan Kit (not served): a code could not be generated.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }
}
