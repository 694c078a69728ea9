// Stand-in for the locally modified EaseUI kit's HouseDetails: the house named by a house-card
// chat message (its type text and id).
package com.hyphenate.easeui.widget.chatrow;

public class HouseDetails {

    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
