/*
 * Keeps one static list of eight share options built once at class load, each with an id from 0 to
 * 7 and the package names, possibly none, that handle it. refreshTargets resets each option's
 * installed and checked flags, then asks PackageManager which activities accept an image
 * ACTION_SEND and marks options whose packages appear. shareTo checks installed and dispatches on
 * the id to a ShareChannel call. installed starts false, so until refreshTargets has run, shareTo
 * shows the not-installed toast for every option.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zensazo.android.common.share.YtkShareAgent;
import com.zensazo.android.common.share.YtkShareAgent.ShareMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 分享目标类
 */
final public class ShareTargets
{
    /**
     * Insertion order matches the ids, but refreshTargets and shareTo only ever look at id, never
     * at list index.
     */
    private static List<ShareTarget> targets = new ArrayList<ShareTarget>();
    /**
     * Ids 1 to 5 only; the computer, email and copy options (0, 6, 7) start unselected.
     */
    private static final Set<Integer> preselectedIds = new HashSet<Integer>();


    static
    {
        // Shares its package with ids 1 and 2, so one matching activity marks all three installed.
        targets.add(new ShareTarget(
                0,
                "Computer",
                new String[] { "com.tencent.mobileqq" },
                "我的电脑",
                "QQ",
                ShareIconRes.ytkshare_icon_mycomputer,
                -1));

        targets.add(new ShareTarget(
                1,
                "QQ",
                new String[] { "com.tencent.mobileqq" },
                "QQ好友",
                "QQ",
                ShareIconRes.ytkshare_icon_qq,
                ShareIconRes.ytkshare_icon_qq_small));

        targets.add(new ShareTarget(
                2,
                "QZone",
                new String[] { "com.tencent.mobileqq" },
                "QQ空间",
                "QQ",
                ShareIconRes.ytkshare_icon_qzone,
                ShareIconRes.ytkshare_icon_qzone_small));

        targets.add(new ShareTarget(
                3,
                "WeChat",
                new String[] { "com.tencent.mm" },
                "微信好友",
                "微信",
                ShareIconRes.ytkshare_icon_weixin,
                ShareIconRes.ytkshare_icon_weixin_small));

        targets.add(new ShareTarget(
                4,
                "WeChatTimeline",
                new String[] { "com.tencent.mm" },
                "微信朋友圈",
                "微信",
                ShareIconRes.ytkshare_icon_weixin_timeline,
                ShareIconRes.ytkshare_icon_weixin_timeline_small));

        // Two package names: a match on either one marks this option installed.
        targets.add(new ShareTarget(
                5,
                "SinaWeibo",
                new String[] { "com.sina.weibo", "com.sina.weibog3" },
                "新浪微博",
                "微博",
                ShareIconRes.ytkshare_icon_weibo,
                ShareIconRes.ytkshare_icon_weibo_small));

        // The empty package array makes the matching loop in refreshTargets skip this option, so
        // it is marked installed by id instead, as is id 7.
        targets.add(new ShareTarget(
                6,
                "EmailPdf", 
                new String[] {}, 
                "电子邮件", 
                "", 
                ShareIconRes.ytkshare_icon_mail, 
                -1));
        
        targets.add(new ShareTarget(
                7,
                "Copy",
                new String[] { },
                "复制",
                "",
                ShareIconRes.ytkshare_icon_copy,
                -1));

        preselectedIds.add(1);
        preselectedIds.add(2);
        preselectedIds.add(3);
        preselectedIds.add(4);
        preselectedIds.add(5);
    }

    /**
     * 获取分享目标列表
     */
    public static List<ShareTarget> getTargets()
    {
        // Returns the live list, not a copy, so the flags a caller sees change whenever
        // refreshTargets runs.
        return targets;
    }

    /**
     * 获取默认选中的分享选项的列表
     */
    public static Set<Integer> getPreselectedIds()
    {
        // Returns the same mutable set every time; a caller that adds or removes ids changes the
        // defaults for all later callers.
        return preselectedIds;
    }

    /**
     * 通过反查给定的各享目标，确定各分享 App 是否在该设备上已安装
     */
    public static void refreshTargets(Set<Integer> checkedIds, Context context)
    {
        Iterator<ShareTarget> iter = targets.iterator();
        while (iter.hasNext())
        {
            ShareTarget target = iter.next();

            //两个特殊的选项：复制与电子邮件
            if (target.id == 7
            		|| target.id == 6)
            {
            	target.installed = true;
            }
            //需要本机安装相应客户端
            else
            	target.installed = false;

            // A null set unchecks everything, e.g. refreshTargets(null, ctx) leaves all eight
            // options with checked false.
            if (checkedIds != null && checkedIds.contains(target.id))
            {
            	target.checked = true;
            }
            else
            {
            	target.checked = false;
            }
        }

        //反查设备上安装的应用
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");
        // With flags 0 the query is not limited to MATCH_DEFAULT_ONLY activities; an app that only
        // accepts other MIME types leaves its option uninstalled.
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);

        Iterator<ResolveInfo> iter1 = resInfos.iterator();
        while (iter1.hasNext())
        {
            ResolveInfo resInfo = iter1.next();

            // 检查是否已知
            iter = targets.iterator();
            while (iter.hasNext())
            {
                ShareTarget target = iter.next();

                for (String pn : target.packageNames)
                {
                    // Only ever sets installed to true, so several activities from one package, or
                    // one package listed by several options, cause no conflict.
                    if (pn.equals(resInfo.activityInfo.packageName) == true)
                    {
                        target.installed = true;
                    }
                }
            }
        }
    }

    /**
     * 根据分享选项进行分享
     */
    public static void shareTo(ShareTarget target, ShareChannel channel)
    {
        //如果没有检测到安装相应客户端，则给出提示
        if (!target.installed)
        {
        	// Before refreshTargets has run, ids 6 and 7 also land here with an empty appName in
        	// the message; afterwards only options with packages to find can.
        	ToastUtils.showToast(String.format("没有安装%s客户端", target.appName));
            return;
        }

        if (channel == null)
        {
            return;
        }
        // Assigned before any branch, so it is replaced even when the chosen branch then does
        // nothing because getBasePath returned null.
        ListenerHolder.listener = new ShareToastListener();

        // Ids 0, 6 and 7 follow one pattern. With a base path, getShareDirectory is called, its
        // result ignored, and the matching ShareMode recorded. Without a base path nothing happens
        // and no mode is recorded.
        if (target.id == 0)
        {
        	if (channel.getBasePath() != null)
        	{
        		channel.getShareDirectory();
            	YtkShareAgent.recordShareMode(ShareMode.MY_COMPUTER);
        	}
        }
        else if (target.id == 1)
        {
            channel.shareToQq();
        }

        else if (target.id == 2)
        {
            channel.shareToQzone();
        }
        else if (target.id == 3)
        {
            channel.shareToWechat();
        }
        else if (target.id == 4)
        {
            channel.shareToWechatTimeline();
        }
        else if (target.id == 5)
        {
            channel.shareToWeibo();
        }
        else if (target.id == 7)
        {
        	if (channel.getBasePath() != null)
        	{
        		channel.getShareDirectory();
            	YtkShareAgent.recordShareMode(ShareMode.COPY);
        	}
        }
        else if (target.id == 6)
        {
        	if (channel.getBasePath() != null)
        	{
        		channel.getShareDirectory();
        		YtkShareAgent.recordShareMode(ShareMode.EMAIL_PDF);
        	}
        }
        else
        {
            // Reached only for an id outside 0 to 7, which none of the built-in options has;
            // contentTitle and contentText are null unless a caller set them.
            channel.shareToOther(target.contentTitle, target.contentText);
        }
    }
}
