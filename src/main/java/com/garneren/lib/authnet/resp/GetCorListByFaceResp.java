/*
 * Response payload wrapping the array under the "list" key; the raw ArrayList leaves Gson to pick
 * element types from the JSON.
 */
package com.garneren.lib.authnet.resp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCorListByFaceResp {

    @SerializedName("list")
    private ArrayList list;

    public ArrayList getList() {
        return list;
    }

    public void setList(ArrayList list) {
        this.list = list;
    }
}
