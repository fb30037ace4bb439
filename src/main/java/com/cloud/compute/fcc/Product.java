package com.cloud.compute.fcc;

/**
 * One chapter of a list: its title, its image (a drawable resource id) and its PDF asset's name.
 */
public class Product {
    private int id;
    private String title;
    private int image;
    private String link;

    public Product(int id, String title, int image, String link) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
