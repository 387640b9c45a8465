/*
 * Serializable holder for an image group: a thumbnail, a title and a status, plus a list of photo
 * entries.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class Album implements Serializable {
    public long img_id;
    public String thumb;
    public String title;
    public int status;
    public List<Photo> photo;

    /**
     * Static, so a Photo can be built without an Album; it holds only one image URL string.
     */
    public static class Photo implements Serializable {
        public String img_url;
    }
}
