/*
 * Creates and sends analytics log items through one process-wide factory. Each item pairs a device
 * header with a per-event record, and finished items go to the client held by FrogClientHolder.
 * The header is computed once and cached in FrogClientHolder's listener field, so later items
 * reuse it. Each record carries the product id, a sequence id persisted in the frog table, the
 * page, the network class ordinal and a server-adjusted timestamp.
 */
package com.zensazo.android.common.frog;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zensazo.android.common.frog.utils.FrogHelper;

import java.io.Serializable;

import unnamed.AppUtils;
import unnamed.DeviceIdentifier;
import unnamed.DeviceUtils2;
import unnamed.FrogClientHolder;
import unnamed.FrogDatabase;
import unnamed.FrogEntryRecord;
import unnamed.FrogHeader;
import unnamed.FrogItem;
import unnamed.FrogItemFactory;
import unnamed.FrogItemImpl;
import unnamed.TelephonyInfo;

public class FrogConnector implements Serializable, FrogItemFactory {

    /**
     * Volatile so the double-checked locking in getFrogConnector publishes a fully built instance.
     */
    private static volatile FrogItemFactory frogConnector;

    public static FrogItemFactory getFrogConnector() {
        // The unlocked first check skips synchronization once the instance exists; the second
        // check stops two threads from both creating one.
        if (frogConnector == null) {
            synchronized (FrogConnector.class) {
                if (frogConnector == null) {
                    frogConnector = new FrogConnector();
                }
            }
        }
        return frogConnector;
    }

    @Override
    public void logFrogItem(FrogItem frogItem) {
        FrogClientHolder.getInstance().getClient().log(frogItem);
    }

    @Override
    public FrogItem createFrogItem(String page) {
        FrogClientHolder frogClientHolder = FrogClientHolder.getInstance();
        FrogHeader header;
        // The header is built on first use and stored on the holder, so device details are read
        // only while no header is cached there.
        if (frogClientHolder.listener != null) {
            header = frogClientHolder.listener;
        } else {
            header = onCreateFrogHeader();
            frogClientHolder.listener = header;
        }
        int productId = FrogClientHolder.getInstance().config.getProductId();
        long sequenceId = getNextSeqId();
        NetworkInfo info = DeviceUtils2.getActiveNetworkInfo();
        FrogHelper.Net net;
        if (info != null && info.isConnected()) {
            // type 1 is wifi; otherwise the mobile subtype decides the generation
            if (info.getType() == 1) {
                net = FrogHelper.Net.wifi;
            } else {
                // Mobile subtypes fall into 2G, 3G and 4G groups; e.g. subtype 13 yields G4, while
                // any unlisted subtype such as 0 yields unknown.
                switch (info.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        net = FrogHelper.Net.G2;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        net = FrogHelper.Net.G3;
                        break;
                    case 13:
                        net = FrogHelper.Net.G4;
                        break;
                    default:
                        net = FrogHelper.Net.unknown;
                        break;
                }
            }
        } else {
            net = FrogHelper.Net.unknown;
        }
        // The enum ordinal is what the record stores, so reordering the FrogHelper.Net constants
        // would change the logged values.
        int netId = net.ordinal();
        // Shifts device time by the configured server offset; e.g. a clock at 1000 with offset
        // -200 stamps 800.
        long timestamp = System.currentTimeMillis() + FrogClientHolder.getInstance().config.getServerTimeOffset();
        FrogEntryRecord record = new FrogEntryRecord(productId, sequenceId, page, netId, timestamp);
        return new FrogItemImpl(header, record);
    }

    /**
     * Last issued sequence id; a value of 0 or less makes getNextSeqId load it from storage.
     */
    private static long seqId = 0;

    /**
     * Loads the stored value when needed, increments it and commits it back before returning, so
     * numbering continues across restarts; e.g. a stored 41 returns 42 and stores 42.
     */
    private static long getNextSeqId() {
        if (seqId <= 0) {
            seqId = FrogDatabase.getInstance().getFrogTable().getLong("frog.seq.id");
        }
        seqId++;
        FrogDatabase.getInstance().getFrogTable().edit().putLong("frog.seq.id", seqId).commit();
        return seqId;
    }

    private FrogHeader onCreateFrogHeader() {
        Context context = AppUtils.getAppContext();
        // A null user id is logged as 0.
        long userId = FrogClientHolder.getInstance().config.getUserId() == null ? 0 : FrogClientHolder.getInstance().config.getUserId();
        String channelId = FrogClientHolder.getInstance().config.getVendor();
        String deviceId = String.valueOf(DeviceIdentifier.getDeviceId(context));
        String os = Build.VERSION.RELEASE;
        String version = DeviceUtils2.getVersionName();
        // Falls back to FrogHelper's version lookup when DeviceUtils2 gives a null or empty name.
        if (TextUtils.isEmpty(version)) {
            version = FrogHelper.getAppVersion(context);
        }
        String model = Build.MODEL;
        String mf = Build.MANUFACTURER;
        TelephonyInfo telephonyInfo = new TelephonyInfo(context);
        // carrier derived from the subscriber id prefix
        String sp = "";
        telephonyInfo.subscriberId = telephonyInfo.telephonyManager.getSubscriberId();
        // An empty or unmatched subscriber id leaves sp as the empty string.
        if (!TextUtils.isEmpty(telephonyInfo.subscriberId)) {
            if (telephonyInfo.subscriberId.startsWith("46000") || telephonyInfo.subscriberId.startsWith("46002")) {
                sp = "mobile";
            } else if (telephonyInfo.subscriberId.startsWith("46001")) {
                sp = "unicom";
            } else if (telephonyInfo.subscriberId.startsWith("46003")) {
                sp = "telecom";
            }
        }
        String phoneNumber = telephonyInfo.telephonyManager.getLine1Number();
        String imsi = telephonyInfo.telephonyManager.getDeviceId();
        int pixelsWidth = context.getResources().getDisplayMetrics().widthPixels;
        int pixelsHeight = context.getResources().getDisplayMetrics().heightPixels;
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        float ydpi = context.getResources().getDisplayMetrics().ydpi;
        // Screen diagonal in inches, from pixels divided by dpi on each axis; e.g. 1080x1920 px at
        // 480 dpi on both gives sqrt(2.25² + 4²) ≈ 4.59.
        double physicsSize = Math.sqrt(
                Math.pow(pixelsWidth / xdpi, 2) + Math.pow(pixelsHeight / ydpi, 2));
        FrogHeader header = new FrogHeader(userId, deviceId, os, version, model, mf, sp,
                phoneNumber, physicsSize, pixelsWidth, pixelsHeight, imsi);
        // The vendor goes into the header's extensions map rather than into a constructor
        // argument.
        header.extensions.put("vendor", channelId);
        return header;
    }
}
