/*
 * Builds a bid request for the AnyThink mediation layer from the Ks SDK. The constructor reads the
 * app id, placement id and screen orientation from the server extras, and the reward, width and
 * height values from the local extras. It turns them into a KsScene, asks the Ks load manager for
 * a bid token, and stores the app id, placement id and token in requestJson. One outer catch
 * swallows every failure, so a failed build leaves bidToken null and isValid false.
 * toRequestJSONObject returns that same object.
 */
package ad.splash.config;

import strings.StringDecoder;

import android.text.TextUtils;

import com.anythink.core.api.ATBidRequestInfo;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.NativeAdExtraData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KsBidRequestInfo extends ATBidRequestInfo {
    public String bidToken; // 快手竞价token
    public int screenOrientation;
    public String rewardUserId;
    public String rewardExtra;
    /**
     * Stays empty if any step before the final puts throws, because the whole constructor runs
     * inside one try.
     */
    public JSONObject requestJson = new JSONObject();

    public KsBidRequestInfo(Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        try {
            String appid = (String) serverExtra.get(StringDecoder.decode("", ""));
            String placement_id = (String) serverExtra.get(StringDecoder.decode("", ""));


            if (serverExtra.containsKey(StringDecoder.decode("", ""))) {
                // A non-numeric value throws NumberFormatException, which the outer catch takes,
                // so the constructor ends with no token.
                screenOrientation = Integer.parseInt(serverExtra.get(StringDecoder.decode("", "")).toString());
            }

            //激励视频需要的回传字段
            if (localExtra != null) {
                rewardUserId = localExtra.get(StringDecoder.decode("", "")) != null ? localExtra.get(StringDecoder.decode("", "")).toString() : "";
                rewardExtra = localExtra.get(StringDecoder.decode("", "")) != null ? localExtra.get(StringDecoder.decode("", "")).toString() : "";
            }
            // Only runs when a reward extra was supplied and it contains the decoded placeholder;
            // that text is then swapped for the placement id.
            if (!TextUtils.isEmpty(rewardExtra) && rewardExtra.contains(StringDecoder.decode("", ""))) {
                //需要对透传字段中的占位符做一些处理
                rewardExtra = rewardExtra.replace(StringDecoder.decode("", ""), String.valueOf(placement_id));
            }

            // Only non-empty reward values go into ext, and the builder gets ext only when it
            // holds at least one entry.
            Map<String, String> ext = new HashMap<>();
            if (!TextUtils.isEmpty(rewardUserId)) {
                ext.put(StringDecoder.decode("", ""), rewardUserId);
            }
            if (!TextUtils.isEmpty(rewardExtra)) {
                ext.put(StringDecoder.decode("", ""), rewardExtra);
            }

            // A missing or non-numeric placement id throws here, so the outer catch ends the
            // constructor with bidToken still null.
            long placementId = Long.parseLong(placement_id);//必须，long类型的代码位id
            KsScene.Builder bidSceneBuilder = new KsScene.Builder(placementId)
                    .adNum(1)//请求广告数量
                    .screenOrientation(screenOrientation == 2 ? 2 : 1);
            if (!ext.isEmpty()) {
                bidSceneBuilder = bidSceneBuilder.rewardCallbackExtraData(ext);
            }
            Object localExt = null;
            Object sizeExt = null;
            if (localExtra != null && localExtra.containsKey(StringDecoder.decode("", ""))) {
                sizeExt = localExtra.get(StringDecoder.decode("", ""));
            }
            if (localExtra != null && localExtra.containsKey(StringDecoder.decode("", ""))) {
                localExt = localExtra.get(StringDecoder.decode("", ""));
            }
            if (sizeExt != null) {
                try {
                    // The value is parsed as a double and truncated, so "320.7" gives width 320.
                    // Zero or negative widths are skipped, and a parse failure is logged without
                    // stopping the build.
                    int width = (int) Double.parseDouble(sizeExt.toString());
                    if (width > 0) {
                        bidSceneBuilder.width(width);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (localExt != null) {
                try {
                    int height = (int) Double.parseDouble(localExt.toString());
                    if (height > 0) {
                        bidSceneBuilder.height(height);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            try {
                Object nativeSetting = serverExtra.get(StringDecoder.decode("", ""));
                if (nativeSetting != null) {
                    // Only the value 1 turns on shake; a non-numeric value is logged by this inner
                    // catch and the build goes on.
                    int shake = Integer.parseInt(nativeSetting.toString());
                    if (shake == 1) {
                        NativeAdExtraData extraData = new NativeAdExtraData();
                        extraData.setEnableShake(true);
                        bidSceneBuilder.setNativeAdExtraData(extraData);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Every scene option must already be on the builder here, since build() turns its
            // current settings into the scene the token is asked for.
            bidToken = KsAdSDK.getLoadManager().getBidRequestTokenV2(bidSceneBuilder.build());
            requestJson.put(StringDecoder.decode("", ""), appid);
            requestJson.put(StringDecoder.decode("", ""), placement_id);
            requestJson.put(StringDecoder.decode("", ""), bidToken);
        } catch (Throwable e) {
        }
    }

    /**
     * True only when the constructor got a token that is neither null nor empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(bidToken);
    }

    @Override
    public JSONObject toRequestJSONObject() {
        return requestJson;
    }
}
