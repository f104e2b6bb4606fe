package com.quamerio.bd2018.Post.Bean;

/**
 * One hot post, filled by Gson from assets/posts.json.
 */
public class PostBean {
    public String toolbar_name;
    public String name_vs_name;
    public String name;
    public String publish;
    public String name_name;
    public int number;
    public String sdv_img;
    public String details;
}
