/*
 * Total review count together with a list of ReviewsModel entries.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class ReviewsModelX {
    private int total_count;
    private List<ReviewsModel> reviews;

    public int getTotal_count() {
        return total_count;
    }

    public List<ReviewsModel> getReviews() {
        return reviews;
    }
}
