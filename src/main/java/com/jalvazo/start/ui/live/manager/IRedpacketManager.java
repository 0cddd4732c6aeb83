/*
 * Red-packet operations: sending, handling a list of received red envelopes, and registering the
 * view used as the red-packet button.
 */
package com.jalvazo.start.ui.live.manager;

import android.view.View;

import com.jalvazo.start.ui.live.model.RedEnvelopeInfo;

import java.util.List;

public interface IRedpacketManager extends IBaseManager {
    void sendPacket();

    void onRedEnvelopeReceived(List<RedEnvelopeInfo> redEnvelopeInfos);

    void registerRedpacketsButton(View view);
}
