/*
 * Builds image URLs by plain concatenation onto a fixed host, and pulls the extension out of a
 * path.
 */
package com.draralor.tools;

public class CommonTool {

    public static String getImageURL(String url)
    {
        // No separator is added, so url must begin with "/" to form a valid address.
        String imageHead = "http://nms.example";
        return imageHead + url;

    }

    public static String getImageType(String url)
    {
        // Takes the text after the last dot, so "a/b.png" gives "png"; with no dot, lastIndexOf
        // returns -1 and the whole string comes back.
        return url.substring(url.lastIndexOf(".") + 1, url.length());
    }


}
