/*
 * Response of an upload, read only for the attachment id that its getter returns.
 */
package com.garrovel.moto.externalmoto.bean;

public class UploadBean {
    private Long attachId;

    public Long getAttachId() {
        return attachId;
    }
}
