package com.android.omkar.model.usermodel.Directory.MembersDirectory;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Flat reference holding its block, flat label and id. A missing "id" reads as 0.
 */
public class UserFlat {

    @a_2
    @c_2("block")
    private String block;

    @a_2
    @c_2("flat")
    private String flat;

    @a_2
    @c_2("id")
    private int id;

    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }
}
