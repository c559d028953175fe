// Stand-in for the maker's library request callbacks (com.bafenyi.zh.bafenyilib.request.BFYRequestListener).
package com.bafenyi.zh.bafenyilib.request;

public interface BFYRequestListener {
    interface TimeStampResult {
        void onResult(boolean b, String s);
    }

    interface TenseCityResult {
        void onResult(boolean isTense, boolean isTenseHN, String ip, String country);
    }

    interface MoreAppPicResult {
        void onResult(String code, String msg);
    }
}
