package com.garrovel.moto.motocontrol.bean;

/**
 * The enabled marketing ad: its picture, the page it links to and that page's heading.
 */
public class AdBean {
    private String coverPicture;
    private String contentLink;
    /**
     * Field names must match the response keys; the same content appears in BannerInfoBean as
     * contentUrl and mainTitle.
     */
    private String heading;

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getContentLink() {
        return contentLink;
    }

    public String getHeading() {
        return heading;
    }
}
