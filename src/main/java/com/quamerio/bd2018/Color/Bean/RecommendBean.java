/*
 * Holds seven values in public, mutable fields that the constructor fills in parameter order
 * without checks. Its fields and constructor are the same as DishBean's, yet the two types are
 * distinct and not interchangeable.
 */
package com.quamerio.bd2018.Color.Bean;

public class RecommendBean {
    public String new_img;
    public String tv_name;
    public String tv_name_name;
    public String tv_time;
    public int tv_number;
    public String tv_name_1;
    public String tv_context_1;

    public RecommendBean(String new_img, String tv_name, String tv_name_name, String tv_time, int tv_number, String tv_name_1, String tv_context_1) {
        this.new_img = new_img;
        this.tv_name = tv_name;
        this.tv_name_name = tv_name_name;
        this.tv_time = tv_time;
        this.tv_number = tv_number;
        this.tv_name_1 = tv_name_1;
        this.tv_context_1 = tv_context_1;
    }
}
