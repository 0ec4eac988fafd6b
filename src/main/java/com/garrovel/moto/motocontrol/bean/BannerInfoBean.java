package com.garrovel.moto.motocontrol.bean;

/**
 * One home-page banner: the picture shown and the page opened when it is tapped.
 */
public class BannerInfoBean {
    /**
     * Field names must match the response keys; AdBean names the link contentLink and the title
     * heading.
     */
    private String coverPicture;
    private String contentUrl;
    private String mainTitle;

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getMainTitle() {
        return mainTitle;
    }
}
