/*
 * Holds nine values in public, mutable fields that the constructor sets in parameter order without
 * checks. The field list and constructor match WorldBean exactly, and extend DishBean's seven
 * fields with tv_name_2 and tv_context_2.
 */
package com.quamerio.bd2018.Color.Bean;

public class LaligaBean {
    public String new_img;
    public String tv_name;
    public String tv_name_name;
    public String tv_time;
    public int tv_number;
    public String tv_name_1;
    public String tv_context_1;
    public String tv_name_2;
    public String tv_context_2;

    public LaligaBean(String new_img, String tv_name, String tv_name_name, String tv_time, int tv_number, String tv_name_1, String tv_context_1, String tv_name_2, String tv_context_2) {
        this.new_img = new_img;
        this.tv_name = tv_name;
        this.tv_name_name = tv_name_name;
        this.tv_time = tv_time;
        this.tv_number = tv_number;
        this.tv_name_1 = tv_name_1;
        this.tv_context_1 = tv_context_1;
        this.tv_name_2 = tv_name_2;
        this.tv_context_2 = tv_context_2;
    }
}
