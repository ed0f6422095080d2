// Stand-in for Glide's RequestManager: requests for drawable resources.
package com.bumptech.glide;

public class RequestManager {

    RequestManager() {
    }

    public DrawableTypeRequest load(Integer resourceId) {
        return new DrawableTypeRequest(resourceId);
    }
}
