// Stand-in for the welvarex (LinkFace) liveness SDK's LFReturnResult, the detection result its liveness
// screen returns under "key_detect_result".
package com.welvarex.liveness.util;

import com.welvarex.liveness.LFLivenessSDK;

import java.io.Serializable;

public class LFReturnResult implements Serializable {
    private LFLivenessSDK.LFLivenessImageResult[] imageResults = new LFLivenessSDK.LFLivenessImageResult[0];

    public LFLivenessSDK.LFLivenessImageResult[] getImageResults() {
        return imageResults;
    }

    public void setImageResults(LFLivenessSDK.LFLivenessImageResult[] imageResults) {
        this.imageResults = imageResults;
    }
}
