/*
 * Maps each subscriber class to the event handlers EventBus should call on it, so registration can
 * read handler lists from this table instead of scanning the class. The static initializer builds
 * one SimpleSubscriberInfo per class into a single static map through putIndex, and
 * getSubscriberInfo answers lookups from that map. Each handler entry names a method and its event
 * type. Where given, it also sets the thread mode, priority and sticky flag; otherwise the
 * EventBus defaults apply: POSTING, priority 0 and not sticky.
 */
package com.telriria.dianjing.core.event;

import com.telriria.cilicili.base.BaseFragment;
import com.telriria.cilicili.core.event.ArticleChangedEvent;
import com.telriria.cilicili.core.event.DraftBoxEvent;
import com.telriria.cilicili.core.event.GameCategoryChangedEvent;
import com.telriria.cilicili.core.event.LoginStatusChangedEvent;
import com.telriria.cilicili.core.event.ReSetGroupEvent;
import com.telriria.cilicili.core.event.ReSetNav;
import com.telriria.cilicili.core.event.ReSetNavHome;
import com.telriria.cilicili.core.event.RecommendEvent;
import com.telriria.cilicili.core.event.UnReadMessageEvent;
import com.telriria.cilicili.core.event.VideoPlayListEvent;
import com.telriria.cilicili.core.event.VideoPlayListUpdateEvent;
import com.telriria.cilicili.page.MainActivity;
import com.telriria.cilicili.page.gameevent.EaseChatFragment;
import com.telriria.cilicili.page.gameevent.GameEventDataFragment;
import com.telriria.cilicili.page.gameevent.GameScheduleFragment;
import com.telriria.cilicili.page.gameevent.event.GameEventMatchEvent;
import com.telriria.cilicili.page.group.GroupCategoryFragment;
import com.telriria.cilicili.page.group.GroupFragment;
import com.telriria.cilicili.page.group.PublishPostActivity;
import com.telriria.cilicili.page.group.response.PublishEvent;
import com.telriria.cilicili.page.group.response.TopticEvent;
import com.telriria.cilicili.page.home.ArticleDetailActivity;
import com.telriria.cilicili.page.home.HomeFragment;
import com.telriria.cilicili.page.home.LabelTagActivity;
import com.telriria.cilicili.page.mine.center.notification.CommentNotificationActivity;
import com.telriria.cilicili.page.mine.center.notification.CommentNotificationFragment;
import com.telriria.cilicili.page.mine.center.notification.MyNotificationActivity;
import com.telriria.cilicili.page.mine.center.notification.PraiseNotificationActivity;
import com.telriria.cilicili.page.mine.center.notification.PraiseNotificationFragment;
import com.telriria.cilicili.page.task.TaskCenterActivity;
import com.telriria.cilicili.page.video.VideoCategoryFragment;
import com.telriria.cilicili.page.video.VideoFragment;
import com.telriria.cilicili.page.video.detail.VideoPlayerActivity;
import com.telriria.cilicili.page.video.detail.VideoPlayerForRelevantActivity;
import com.telriria.cilicili.receiver.NetworkChangedEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class index implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class. It is written only during class initialization and only read
     * afterwards, so every entry exists before the first lookup.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each method string must name a handler on this class whose single parameter is exactly
        // the listed event type, because EventBus resolves it by name and type. Renaming a handler
        // or changing its parameter without updating this entry fails when the class registers.
        // ReSetNavHome also reaches VideoFragment, while MainActivity listens to the separate
        // ReSetNav type.
        putIndex(new SimpleSubscriberInfo(HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("resetNav", ReSetNavHome.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("jumpOtherPager", RecommendEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPublishEvent", PublishEvent.class, ThreadMode.MAIN),
        }));

        // Sticky: when this fragment registers, the latest GameCategoryChangedEvent sent with
        // postSticky is delivered at once, so a category posted before registration still arrives.
        // GameScheduleFragment is indexed the same way.
        putIndex(new SimpleSubscriberInfo(GameEventDataFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateList", GameEventMatchEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGameCategoryChanged", GameCategoryChangedEvent.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(GameScheduleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateList", GameEventMatchEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGameCategoryChanged", GameCategoryChangedEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // UnReadMessageEvent has five subscribers here, all on the posting thread. The comment and
        // praise notification activities and fragments each use onPushMessageUpdate, and
        // MyNotificationActivity uses onUnreadMessage.
        putIndex(new SimpleSubscriberInfo(CommentNotificationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPushMessageUpdate", UnReadMessageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(GroupCategoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("resetData", ReSetGroupEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VideoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("resetNav", ReSetNavHome.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(EaseChatFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", LoginStatusChangedEvent.class, ThreadMode.MAIN),
        }));

        // Unlike VideoPlayerActivity, this class takes VideoPlayListEvent on the main thread and
        // not as sticky, so it does not receive a list posted before it registers.
        putIndex(new SimpleSubscriberInfo(VideoPlayerForRelevantActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommentEventUpdate", ArticleChangedEvent.class),
            new SubscriberMethodInfo("onVideoPlayListEvent", VideoPlayListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVideoPlayListUpdateEvent", VideoPlayListUpdateEvent.class),
            new SubscriberMethodInfo("onLoginStatusChanged", LoginStatusChangedEvent.class, ThreadMode.POSTING, 9, false),
        }));

        putIndex(new SimpleSubscriberInfo(ArticleDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginStatusChange", LoginStatusChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(LabelTagActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onArticleChanged", ArticleChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(PraiseNotificationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPushMessageUpdate", UnReadMessageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(VideoCategoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommentEventUpdate", ArticleChangedEvent.class),
        }));

        // BaseFragment's handler is listed only under BaseFragment. EventBus reaches this entry
        // while walking up the superclasses of a registering subclass.
        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", NetworkChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(CommentNotificationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPushMessageUpdate", UnReadMessageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(MyNotificationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUnreadMessage", UnReadMessageEvent.class),
        }));

        // Sticky on the posting thread: the latest VideoPlayListEvent sent with postSticky is
        // handed over as soon as this activity registers.
        putIndex(new SimpleSubscriberInfo(VideoPlayerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommentEventUpdate", ArticleChangedEvent.class),
            new SubscriberMethodInfo("onVideoPlayListEvent", VideoPlayListEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onVideoPlayListUpdateEvent", VideoPlayListUpdateEvent.class),
            new SubscriberMethodInfo("onLoginStatusChanged", LoginStatusChangedEvent.class, ThreadMode.POSTING, 9, false),
        }));

        // A sticky DraftBoxEvent stays in the bus until it is removed or replaced, so every later
        // registration of this activity receives it again.
        putIndex(new SimpleSubscriberInfo(PublishPostActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDraftBoxEvent", DraftBoxEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onThemeClick", TopticEvent.class, ThreadMode.MAIN),
        }));

        // The event type is String, so every String posted to the bus reaches onCancleLogin here
        // and in MainActivity, whatever its text.
        putIndex(new SimpleSubscriberInfo(TaskCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCancleLogin", String.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PraiseNotificationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPushMessageUpdate", UnReadMessageEvent.class),
        }));

        // MainActivity shares RecommendEvent with HomeFragment and the String event with
        // TaskCenterActivity, so one post reaches each registered instance of both.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("resetNav", ReSetNav.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("jumpOtherPager", RecommendEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCancleLogin", String.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys the map by the info's own subscriber class, so a second entry for the same class would
     * replace the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns null for a class not listed here, and EventBus then finds that class's handlers by
     * reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
