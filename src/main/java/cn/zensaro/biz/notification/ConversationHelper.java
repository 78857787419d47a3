/*
 * Turns incoming chat messages into stored conversation updates, app events and system
 * notifications. Messages arrive one at a time (receiveMessage, handleIncoming) or in batches
 * (processMessages) and are parsed; media content goes to a downloader first, and its callback
 * rejoins the flow. Every message then passes through enqueue. That method either dispatches at
 * once or holds the message in messageQueue until startQueue drains it on a worker thread.
 * dispatchMessage fetches missing group or user data, records the message and posts an event, then
 * calls showNotification, which applies the no-disturb rules, a five-second alert throttle and
 * notification channels.
 */
package cn.zensaro.biz.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.zensaro.core.event.EventDispatcher;
import cn.zensaro.core.log.Logger2;
import cn.zensaro.core.task.Continuation;
import cn.zensaro.core.task.Task;
import cn.zensaro.core.util.MessageQueue;
import cn.zensaro.biz.GlobalUnread;
import cn.zensaro.biz.BizSettings;
import cn.zensaro.biz.conversation.ConversationManager;
import cn.zensaro.biz.conversation.GroupManager;
import cn.zensaro.biz.conversation.UserManager;
import cn.zensaro.biz.download.MessageDownloader;
import cn.zensaro.biz.model.ChatMessage;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.GroupInfo2;
import cn.zensaro.biz.model.UserInfo2;
import cn.zensaro.biz.protocol.model.ProtoMessage;
import cn.zensaro.biz.protocol.model.app.AppInfo;
import cn.zensaro.biz.protocol.model.packet.IncomingPacket;
import cn.zensaro.biz.protocol.parser.message.MessageParser;
import cn.zensaro.biz.util.ConfigChecker;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.GetGroupMembersTask;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.MessageBaseEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.helpers.IMReceiver;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConversationHelper {
	/**
	 * Created lazily by getInstance under the class lock; the constructor reads
	 * GlobalUnread.context, so that context must be set before the first call.
	 */
	private static ConversationHelper instance;

	/**
	 * Time of the last notification that was allowed to alert; showNotification compares against
	 * it to silence bursts.
	 */
	private long lastNotifyTime = 0;

	private NotificationManager notificationManager;

	/**
	 * Gate for enqueue: while false, messages are buffered in messageQueue; startQueue sets it and
	 * clearAll resets it.
	 */
	private AtomicBoolean running = new AtomicBoolean(false);
	private MessageQueue messageQueue = new MessageQueue();

	private ConversationHelper() {
		notificationManager = (NotificationManager) GlobalUnread.context.getSystemService(z[0]);
	}

	public static synchronized ConversationHelper getInstance() {
		if (instance == null) {
			instance = new ConversationHelper();
		}
		return instance;
	}

	/**
	 * A chatroom message is wrapped in a ChatRoomMessageEvent holding a one-element list; every
	 * other case, a null message included, becomes a plain MessageEvent.
	 */
	public static void postMessageEvent(int responseCode, String logMsg, Message msg) {
		MessageBaseEvent event;
		if (msg != null && msg.getTargetType() == ConversationType.chatroom) {
			event = new ChatRoomMessageEvent(responseCode, logMsg, Collections.singletonList(msg));
		} else {
			event = new MessageEvent(responseCode, logMsg, msg);
		}
		EventDispatcher.getInstance().post(event);
	}

	/**
	 * Before startQueue has run, or after clearAll, messages wait in the queue together with their
	 * notify and store choices; once running, they are dispatched on the calling thread.
	 */
	private void enqueue(ChatMessage message, boolean notify, boolean store) {
		if (!running.get()) {
			Logger2.debug(TAG, z[59] + messageQueue.count);
			messageQueue.put(new PendingNotification(message, notify, store));
		} else {
			Logger2.debug(TAG, z[58]);
			dispatchMessage(message, notify, store);
		}
	}

	/**
	 * Returns true only when the content is an image, voice or compound type and a download was
	 * started; the callback then enqueues the message later, so a caller must enqueue directly
	 * only on false. Images fetch just a thumbnail sized from the content's width and height.
	 */
	private boolean tryAutoDownload(ChatMessage message, boolean notify, boolean store, boolean offline) {
		boolean ret = false;
		MessageDownloader msgDownloader = new MessageDownloader();
		MediaDownloadCallback callback = new MediaDownloadCallback(message, notify, store);
		if (message.getContent() instanceof ImageContent) {
			ImageContent content = (ImageContent) message.getContent();
			msgDownloader.downloadThumbnail(message, content.getWidth(), content.getHeight(), content.getMediaID(), callback, offline);
			ret = true;
		} else if (message.getContent() instanceof VoiceContent) {
			msgDownloader.downloadVoice(message, ((VoiceContent) message.getContent()).getMediaID(), callback, offline);
			ret = true;
		} else if (message.getContent() instanceof CompoundContent) {
			((CompoundContent) message.getContent()).autoDownloadWhenMsgReceived(message, callback);
			ret = true;
		}
		return ret;
	}

	/**
	 * A notification is shown only if the app is not paused, global and per-target no-disturb are
	 * both off, the message is not in the open conversation, its options allow notifications, and
	 * the high bit of the notify flags is clear.
	 */
	private void showNotification(ChatMessage message) {
		if (GlobalUnread.paused) {
			Logger2.debug(TAG, z[38]);
			return;
		}

		int globalNoDisturb = BizSettings.getGlobalNoDisturb();
		boolean globalNoDisturbOn = (1 == globalNoDisturb);

		boolean targetNoDisturbOn = false;
		String currentKey = null;
		boolean showNotifyOn = false;
		ConversationType type = message.getTargetType();
		// Single chats key the open conversation by target id plus app key; groups use the target
		// id alone. The target info is cast to UserInfo or GroupInfo to match.
		if (ConversationType.single == type) {
			currentKey = message.getTargetID() + message.getTargetAppKey();
			targetNoDisturbOn = (1 == ((UserInfo) message.getTargetInfo()).getNoDisturb());
		} else {
			currentKey = message.getTargetID();
			targetNoDisturbOn = (1 == ((GroupInfo) message.getTargetInfo()).getNoDisturb());
		}

		// A message without options counts as allowing notifications.
		if (message.getOptions() != null) {
			showNotifyOn = message.getOptions().isShowNotification();
		} else {
			showNotifyOn = true;
		}

		boolean curConDisturbOn = currentKey.equals(GlobalUnread.currentConversationKey);

		boolean ignoreAll = (0 != (BizSettings.getNotifyFlags() & 0x80000000));
		boolean isNotify = !globalNoDisturbOn && !targetNoDisturbOn && !curConDisturbOn && showNotifyOn && !ignoreAll;
		if (isNotify) {
			long currentTime = System.currentTimeMillis();
			// 0x01 sound, 0x02 vibrate, 0x04 light flash(if possible)
			int flags = BizSettings.getNotifyFlags();
			// Notifications less than 5 seconds after the last one get no sound, vibration or lights.
			if (Math.abs((currentTime - lastNotifyTime)) < 5000) {
				// Example: last alert at 10000 ms and now 13000 ms, a 3000 ms gap, so flags become
				// 0 and lastNotifyTime stays at 10000. A message at 16000 ms is then 6000 ms later
				// and alerts again.
				flags = 0;
			} else {
				lastNotifyTime = currentTime;
			}

			ConversationManager conversationMgr = ConversationManager.getInstance();
			// Supplies the unread count for the title; with no conversation stored, nothing is
			// shown.
			Conversation2 conversation = conversationMgr.loadConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
			if (conversation == null) {
				Logger2.warn(TAG, z[25]);
				return;
			}
			int unreadMessagesCount = conversation.getUnReadMsgCnt();

			Notification notification = null;

			String summarText;
			String contentText = "";

			UserInfo2 targetUserInfo = (UserInfo2) message.getFromUser();
			String appName = message.getFromName();
			// A sender name is kept only when it is non-empty and the sender type is 1. Otherwise
			// a user note name wins, and an empty name falls back to the display name or, failing
			// that, the sender id.
			if (TextUtils.isEmpty(appName) || (message.getFromType().intValue() != 1)) {
				if (targetUserInfo != null && !TextUtils.isEmpty(targetUserInfo.getNotename())) {
					appName = targetUserInfo.getNotename();
				} else {
					if (TextUtils.isEmpty(appName)) {
						appName = (targetUserInfo != null) ? targetUserInfo.getDisplayName(false) : message.getFromID();
					}
				}
			}

			// The formatted unread suffix is added only when more than one message is unread.
			String unreadMsg = (unreadMessagesCount > 1) ? String.format(Locale.CHINA, z[13], unreadMessagesCount) : "";
			String title;
			if (ConversationType.group == conversation.getType()) {
				GroupInfo2 groupInfo = (GroupInfo2) conversation.getTargetInfo();
				// Group titles fall back from group name to conversation title to a fixed string.
				title = groupInfo != null && !TextUtils.isEmpty(groupInfo.getGroupName()) ? groupInfo.getGroupName() : !TextUtils.isEmpty(conversation.getTitle()) ? conversation.getTitle() : z[14];
			} else {
				title = appName;
			}
			title = title + unreadMsg;

			// Prompt text is shown as is. Custom notification options replace the title and body.
			// Any other message gets a type-specific text after the sender name.
			if (ContentType.prompt == message.getContentType()) {
				summarText = contentText = ((PromptContent) message.getContent()).getPromptText();
			} else if (message.getOptions() != null && message.getOptions().isCustomNotficationEnabled()) {
				title = message.getOptions().getNotificationTitle();
				// The custom at-prefix is added only when the message mentions this user or
				// everyone.
				String atInfo = message.isAtMe() || message.isAtAll() ? "" + message.getOptions().getNotificationAtPrefix() : "";
				Logger2.debug(TAG, z[30] + message.isAtMe() + z[16] + message.isAtAll() + z[27] + message.getOptions().getNotificationAtPrefix());
				summarText = contentText = atInfo + message.getOptions().getNotificationText();
				Logger2.debug(TAG, z[49] + summarText);
			} else {
				String prefix = "";
				if (message.isAtMe()) {
					prefix = z[29];
				}
				if (message.isAtAll()) {
					// Checked after the at-me case, so a message that mentions both gets the
					// at-all prefix.
					prefix = z[17];
				}
				prefix += appName + "";

				switch (message.getContentType()) {
				case voice:
					contentText = prefix + z[46];
					summarText = prefix + z[21];
					break;
				case image:
					contentText = prefix + z[22];
					summarText = prefix + z[42];
					break;
				case text:
					summarText = contentText = prefix + ((TextContent) message.getContent()).getText();
					break;
				case video:
					contentText = prefix + z[31];
					summarText = prefix + z[20];
					break;
				case file:
					contentText = prefix + z[11];
					summarText = prefix + z[18];
					break;
				case location:
					contentText = prefix + z[33];
					summarText = prefix + z[15];
					break;
				case custom:
					contentText = prefix + z[41];
					summarText = prefix + z[39];
					break;
				default:
					contentText = prefix + z[24];
					summarText = prefix + z[39];
					break;
				}
			}

			ApplicationInfo info = GlobalUnread.context.getApplicationInfo();

			// The broadcast carries the target id, app key, conversation type and server message
			// id, so the receiver can tell which conversation to open.
			Intent intent = new Intent(GlobalUnread.context, IMReceiver.class);
			intent.addCategory(GlobalUnread.context.getPackageName());
			intent.putExtra(z[47], z[28]);
			intent.putExtra(z[40], message.getTargetID());
			intent.putExtra(z[48], message.getTargetAppKey());
			intent.putExtra(z[34], conversation.getType().toString());
			intent.putExtra(z[35], message.getServerMessageId());

			// Request code is the same hash of target id plus app key used as the notification id.
			// With FLAG_UPDATE_CURRENT, a newer message for a conversation refreshes the existing
			// intent's extras instead of creating another.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(GlobalUnread.context, (message.getTargetID() + message.getTargetAppKey()).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

			int version = Build.VERSION.SDK_INT;
			// The legacy constructor path is used below API 11, where Notification.Builder is not
			// available.
			if (version < 11) { // for api < 11
				notification =  new Notification();
				notification.setLatestEventInfo(GlobalUnread.context, title, contentText, pendingIntent);
				notification.icon = info.icon;
				notification.when = System.currentTimeMillis();
				notification.tickerText = summarText;
				notification.flags = Notification.FLAG_AUTO_CANCEL;
			} else {
				// Looks up a named icon resource in the app package; getIdentifier returns 0 when
				// none exists, and then the application icon is used.
				int iconId = GlobalUnread.context.getResources().getIdentifier(z[23], z[37], GlobalUnread.context.getPackageName());
				if (0 == iconId) {
					iconId = info.icon;
				}

				Notification.Builder notificationBuilder = new Notification.Builder(GlobalUnread.context)
					.setContentTitle(title)
					.setContentText(contentText)
					.setTicker(summarText)
					.setSmallIcon(iconId)
					.setLargeIcon(BitmapFactory.decodeResource(GlobalUnread.context.getResources(), info.icon))
					.setAutoCancel(true)
					.setContentIntent(pendingIntent);

				// The channel id and name end with the current flag value, so each mix of sound,
				// vibration and lights gets its own channel. Android fixes a channel's alert
				// settings once it is created, so a separate channel is needed for each mix. For
				// example, flags 3 and flags 0 yield two separate channels.
				String channelId = z[12] + flags;
				String channelName = z[43] + flags;

				// Channels are created by reflection only when both the device and the app target
				// are at O or later. Any failure is printed and the notification is still built
				// without a channel id.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && GlobalUnread.context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
					try {
						Class<?> NotificationChannel = Class.forName(z[45]);
						Constructor<?> constructor = NotificationChannel.getConstructor(String.class, CharSequence.class, int.class);
						Object channel = constructor.newInstance(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
						// Configure the notification channel.
						boolean vibrateOn = (0 != (flags & 0x02));
						Method enableVibration = NotificationChannel.getMethod(z[19], boolean.class);
						enableVibration.invoke(channel, new Object[] {vibrateOn});
						boolean lightOn = (0 != (flags & 0x04));
						Method enableLights = NotificationChannel.getMethod(z[36], boolean.class);
						enableLights.invoke(channel, new Object[] {lightOn});
						boolean soundOn = (0 != (flags & 0x01));
						// Passing null for both sound arguments creates the channel with no sound.
						if (!soundOn) {
							Method setSound = NotificationChannel.getMethod(z[44], Uri.class, AudioAttributes.class);
							setSound.invoke(channel, new Object[] {null, null});
						}
						Method createNotificationChannel = notificationManager.getClass().getMethod(z[26], NotificationChannel);
						createNotificationChannel.invoke(notificationManager, new Object[] {channel});

						Method setChannelId = notificationBuilder.getClass().getMethod(z[32], String.class);
						setChannelId.invoke(notificationBuilder, new Object[] {channelId});
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (Exception e) {
					    e.printStackTrace();
                    }
				}

				// getNotification is used before Jelly Bean, where build() is not available.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					notification = notificationBuilder.getNotification();
				} else {
					notification = notificationBuilder.build();
				}
			}
			// Without channels in effect, alerts come from the notification defaults bits, which
			// are set from the same flag bits.
			if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O || GlobalUnread.context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O)) {
				if ((flags & 0x01) != 0) {
					notification.defaults |= Notification.DEFAULT_SOUND;
				}
				if ((flags & 0x02) != 0) {
					notification.defaults |= Notification.DEFAULT_VIBRATE;
				}
				if ((flags & 0x04) != 0) {
					notification.defaults |= Notification.DEFAULT_LIGHTS;
					notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				}
			}

			// The notification is posted only when the configured notify id is non-zero. Its id is
			// the same target-plus-app-key hash that cancelNotification uses.
			if (notification != null && BizSettings.getNotifyId() != 0) {
				notificationManager.notify((message.getTargetID() + message.getTargetAppKey()).hashCode(), notification);
			}
		}
	}

	/**
	 * A group conversation whose target id is not a number stops here, so the message is neither
	 * stored nor notified.
	 */
	private void dispatchMessage(ChatMessage message, boolean notify, boolean store) {
		if (message == null) {
			Logger2.error(TAG, z[54]);
			return;
		}

		ConversationManager conversationMgr = ConversationManager.getInstance();
		Conversation2 conversation = conversationMgr.loadConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
		if (conversation == null) {
			Logger2.debug(TAG, z[53]);
		} else {
			switch (conversation.getType()) {
				case group:
					long gid = 0;
					try {
						gid = Long.parseLong(conversation.getTargetId());
					} catch (NumberFormatException e) {
						Logger2.verbose(TAG, z[51]);
						return;
					}
					GroupInfo2 groupInfo = GroupManager.getInstance().getGroupInfo(gid);
					// Missing group info triggers a group fetch; known info with an empty member
					// list triggers a member fetch instead.
					if (groupInfo == null) {
						new GetGroupInfoTask(gid, null, false, false).execute();
					} else if (groupInfo.getMemberList().isEmpty()) {
						new GetGroupMembersTask(gid, false, true).execute();
					}
					break;
				case single:
					if (UserManager.getInstance().getUserInfo(conversation.getTargetId(), conversation.getTargetAppKey()) == null) {
						new GetUserInfoTask(conversation.getTargetId(), conversation.getTargetAppKey(), null, false, false, true).execute();
					}
					break;
				default:
					break;
			}

			if (store) {
				UserInfo fromUserInfo = message.getFromUser();
				// Refreshes the sender's profile when the message carries a sender modification
				// time newer than the cached one.
				if (fromUserInfo != null && message.getSenderUserInfoMTime() > fromUserInfo.getmTime()) {
					Logger2.debug(TAG, z[55]);
					new GetUserInfoTask(fromUserInfo.getUserID(), null, true, false, false).execute();
				}

				conversation.updateLatestMessage(message.getServerMessageId(), message.getCreateTime());
				postMessageEvent(0, z[52], message);
			}

			// Only incoming messages can notify; sent ones are still stored.
			if (notify && (message.getDirect() == MessageDirect.receive)) {
				showNotification(message);
			}
		}
	}

	/**
	 * Runs after a media download and then hands the message back to enqueue with its original
	 * notify and store choices.
	 */
	final class MediaDownloadCallback extends DownloadCompletionCallback {
		private ChatMessage message;
		private boolean notify = true;
		private boolean store = true;

		MediaDownloadCallback(ChatMessage msg, boolean notify, boolean store) {
			super(false);
			this.message = msg;
			this.notify = notify;
			this.store = store;
		}

		@Override
		public final void onComplete(int status, String desc, File file) {
			String conversationName = message.getTargetID();
			ConversationType type = message.getTargetType();

			ConversationManager conversationMgr = ConversationManager.getInstance();
			Conversation2 conversation = conversationMgr.loadConversation(type, conversationName, message.getTargetAppKey());
			// With no conversation, the message is dropped and never enqueued.
			if (conversation == null) {
				Logger2.warn(DOWNLOAD_LOG_STRINGS[0], DOWNLOAD_LOG_STRINGS[1]);
			} else {
				// Compound content manages its own parts, so its local paths and status are left
				// untouched here.
				if (!(message.getContent() instanceof CompoundContent)) {
					MessageStatus statusEnum = MessageStatus.receive_success;
					// Status 0 means success: the downloaded file path is stored on voice or image
					// content and persisted. Any other status marks the message as a failed
					// receive.
					if (0 == status) {
						switch (message.getContentType()) {
							case voice:
								VoiceContent content = (VoiceContent) message.getContent();
								content.setLocalPath(file.getAbsolutePath());
								break;
							case image:
								ImageContent imageContent = (ImageContent) message.getContent();
								imageContent.setLocalThumbnailPath(file.getAbsolutePath());
								break;
						}

						conversation.updateMessageContent(message, message.getContent());
					} else {
						statusEnum = MessageStatus.receive_fail;
					}

					if (MessageDirect.receive == message.getDirect()) {
						conversation.updateMessageStatus(message, statusEnum);
					}
				}
				// Enqueued whether or not the download succeeded.
				enqueue(message, notify, store);
			}
		}
	}

	/**
	 * Holds one buffered message with the notify and store choices to replay when startQueue
	 * drains the queue.
	 */
	final class PendingNotification {
		public ChatMessage message;
		boolean notify;
		boolean store;

		public PendingNotification(ChatMessage m, boolean n, boolean s) {
			this.message = m;
			this.notify = n;
			this.store = s;
		}
	}

	/**
	 * 异步处理收到的一批消息
	 */
	public final Task<Collection<ChatMessage>> processMessages(final long gmsgid, List<ProtoMessage.ChatMsg> msgList, final Map<Long, AppInfo> appInfos, final Collection<Long> affirms, final Collection<Long> missingSeqs) {
		// When the config check fails, the returned task completes with a null result and nothing
		// is parsed.
		Task task;
		if (!ConfigChecker.check(z[57])) {
			Logger2.info(TAG, z[56]);
			task = Task.forResult((Object) null);
		} else {
			task = MessageParser.parseMessages(gmsgid, msgList, appInfos, affirms, missingSeqs).continueWith(new Continuation() {
				@Override
				public Object then(Task task) throws Exception {
					Collection<ChatMessage> models = null;
					List<ChatMessage> messages = (List<ChatMessage>) task.getResult();
					if (messages != null) {
						ChatMessage lastMsg = null;
						ChatMessage[] msgModels = messages.toArray(new ChatMessage[]{});
						// Non-empty affirms make the batch eligible for a notification, and only
						// its last message may trigger it.
						boolean transparent = !affirms.isEmpty();
						final int size = msgModels.length;
						// 只对最后20条消息自动下载
						final int downloadThreshold = 20;
						for (int i = 0; i < size; i++) {
							ChatMessage msgModel = msgModels[i];
							// Tracks the latest message in the batch whose options allow a
							// notification; that message, not necessarily the last one, is what
							// gets enqueued for notifying.
							if (msgModel.getOptions() == null || msgModel.getOptions().isShowNotification()) {
								lastMsg = msgModel;
							}
							// Only the newest 20 messages may auto-download. Example: a size of 25
							// gives 25 - 20 = 5 > i for indexes 0 to 4, so those skip; indexes 5
							// to 24 use the content's own need-download setting.
							boolean autoDownload = (size > downloadThreshold && size - downloadThreshold > i) ? false : msgModel.getContent().needAutoDownloadWhenRecv();
							boolean lastMsgApplicationFlag = (size - 1 == i);
							if (autoDownload) {
								// Batch messages are never stored through dispatch (store is
								// false), and the download runs in offline mode.
								tryAutoDownload(msgModel, transparent && lastMsgApplicationFlag, false, true);
							} else {
								if (transparent && lastMsgApplicationFlag) {
									enqueue(lastMsg, true, false);
								}
							}
						}
						models = (Collection<ChatMessage>) task.getResult();
					}
					return models;
				}
			});
		}
		return task;
	}

	/**
	 * 收取单条消息
	 */
	public final ChatMessage receiveMessage(IncomingPacket msg, boolean notify, boolean store, int flags) {
		// Returns null without parsing when the config check fails.
		if (!ConfigChecker.check(z[2])) {
			Logger2.info(TAG, z[1]);
			return null;
		} else {
			String uuid = msg.getUuid().toStringUtf8();
			Logger2.debug(TAG, z[3] + uuid);
			ChatMessage messageModel = (ChatMessage) MessageParser.parsePacket(msg, flags);

			// Returns the parsed message at once; its storage and notification may still be
			// waiting on a download or the queue.
			if (!tryAutoDownload(messageModel, notify, store, false)) {
				enqueue(messageModel, notify, store);
			}

			return messageModel;
		}
	}

	/**
	 * Goes straight to showNotification, skipping storage, the queue and the download step.
	 */
	public final void handleMessage(ChatMessage message) {
		if (message != null) {
			showNotification(message);
		}
	}

	public final void receiveAsync(final IncomingPacket msg) {
		Task.callInBackground(new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				// Background receive with notify and store both on and parse flags 0.
				receiveMessage(msg, true, true, 0);
				return null;
			}
		});
	}

	public final void processAsync(final ProtoMessage.ChatMsg message, final int flags) {
		Task.callInBackground(new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				handleIncoming(message, true, flags);
				return null;
			}
		});
	}

	private ChatMessage handleIncoming(final ProtoMessage.ChatMsg message, boolean showNotification, int flags) {
		ChatMessage messageModel = null;
		if (!ConfigChecker.check(z[7])) {
			Logger2.info(TAG, z[5]);
		} else {
			ProtoMessage.MsgHeader header = message.getHeader();
			Logger2.debug(TAG, z[10] + header.getMsgBody().toStringUtf8());
			Logger2.debug(TAG, z[6] + message.getMeta().getMsgType() + z[8] + message.getMeta().getFromUid() + z[9] + message.getMeta().getTargetUid());
			messageModel = (ChatMessage) MessageParser.parseChatMsg(message, flags);
			// A null parse result is returned without being enqueued.
			if (messageModel != null && !tryAutoDownload(messageModel, showNotification, true, false)) {
				enqueue(messageModel, showNotification, true);
			}
		}
		return messageModel;
	}

	public final void cancelNotification(String targetId, String appKey) {
		if (targetId != null && appKey != null) {
			// Uses the same target-plus-app-key hash as the notification id, so only that
			// conversation's notification is removed.
			notificationManager.cancel((targetId + appKey).hashCode());
		}
	}

	/**
	 * After this call, new messages are buffered again until the next startQueue.
	 */
	public final void clearAll() {
		// clear notification bar
		notificationManager.cancelAll();
		// clear message queue
		this.running.set(false);
		this.messageQueue.clear();
	}

    public final void startQueue() {
		this.running.set(true);
		if (running.get()) {
			Logger2.debug(TAG, z[50] + this.messageQueue.count);
			// The worker dispatches buffered messages in queue order and exits once the queue is
			// empty; messages arriving later see running as true and dispatch directly.
			new Thread(new Runnable() {
				@Override
				public void run() {
					while (messageQueue.hasItems()) {
						Logger2.debug(QUEUE_LOG_STRINGS[1], QUEUE_LOG_STRINGS[0] + messageQueue.count);
						PendingNotification notification = (PendingNotification) messageQueue.take();
						dispatchMessage(notification.message, notification.notify, notification.store);
					}
				}
			}).start();
		}
	}

	private static final String[] z;
	// Strings of the queue worker thread
	private static final String[] QUEUE_LOG_STRINGS;
	// Strings of the download callback
	private static final String[] DOWNLOAD_LOG_STRINGS;

	static {
		// Each entry is run through decode with one shared five-key set; the two smaller arrays
		// below each use their own key set.
		String[] encoded = {
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i], 32, 3, 96, 93, 13);
		}
		z = decoded;

		QUEUE_LOG_STRINGS = new String[] {
			decode("", 83, 81, 81, 106, 123),
			decode("", 83, 81, 81, 106, 123)
		};
		DOWNLOAD_LOG_STRINGS = new String[] {
			decode("", 72, 98, 10, 12, 31),
			decode("", 72, 98, 10, 12, 31)
		};
	}

	/**
	 * Declared after the static block because static initializers run in text order; placed above
	 * it, z would still be null when z[4] is read, and class initialization would fail.
	 */
	private static final String TAG = z[4];

	/**
	 * XORs each character with one of five keys picked by index modulo 5. For example, index 7
	 * gives 7 % 5 = 2, so key2 is used, and index 10 wraps back to key0. The result is interned.
	 */
	private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = key0;
				break;
			case 1:
				key = key1;
				break;
			case 2:
				key = key2;
				break;
			case 3:
				key = key3;
				break;
			default:
				key = key4;
				break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}
}
