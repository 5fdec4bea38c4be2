/*
 * List of ReviewsItemModel entries.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class ReviewsInfoModel {
    private List<ReviewsItemModel> reviews;

    public List<ReviewsItemModel> getReviews() {
        return reviews;
    }
}
