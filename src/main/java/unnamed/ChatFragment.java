/*
 * Shows one chat's messages and lets the current user write, share and mark messages, keeping the
 * local database and the server in step. onCreateView resolves the chat from the "IN_CHAT_ID"
 * argument, attaches a server sync request, and wires the input field, send and scroll buttons,
 * emoticon popup and keyboard-height listener. onResume registers the push receiver and calls
 * onViewReady, which reloads the first page of messages, decides whether input controls are shown
 * and marks foreign messages. restoreListState sorts currentChat.Messages and pushes them into the
 * adapter, while pull-to-refresh pages older messages and may ask the server for seven more days.
 * The chatChanged flag lets a share into another chat skip one adapter rebuild.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatMember;
import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenChatInfoActivity;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil.gui.base.controls.MySwipeRefreshLayout;
import de.peltevia.vivendimobil.sync.classes.ChatStateMessage;
import de.peltevia.vivendimobil.sync.classes.SyncMode;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class ChatFragment extends SwipeRefreshSelectableListFragment {

	/**
	 * External id of the chat, read from the "IN_CHAT_ID" argument in onCreateView; used for the
	 * lookup again in onPullRefresh and compared in onChildResult to set chatChanged.
	 */
	public Integer chatId;
	/**
	 * Replaced by a fresh lookup on every onViewReady, with Messages holding the first page; may
	 * be null when the id is not found, which most methods check before use.
	 */
	public Chat currentChat;
	public ChatMessageListAdapter messageAdapter;
	public MyImageButton sendButton;
	public MyEditText messageInput;
	public FloatingActionButton scrollDownButton;
	public ImageView emoticonsButton;
	public View emoticonsView;
	public LinearLayout inputFieldLayout;
	public LinearLayout voiceButtonLayout;
	public PopupWindow emoticonsPopup;
	/**
	 * Set in updateInputHeight as keyboard height minus chat_message_entry_height; read when the
	 * popup is created in onCreateView, so the value present at that moment sizes the popup.
	 */
	public int emoticonsPopupHeight;
	public MySwipeRefreshLayout refreshLayout;
	public boolean pendingRefresh;
	public SparseBooleanArray checkedItems;
	/**
	 * Start of the date range already requested from the server; begins at the chat's AbDatum and
	 * moves back seven days with each load-more request in onPullRefresh.
	 */
	public MyDateTime loadFromDate;
	/** Gibt an, ob Änderungen an dem Chat vorgenommen wurden und im Adapter nicht auf notifyDataSetChanged reagiert werden soll. */
	public boolean chatChanged = false;
	public int pendingCount = 0;
	/**
	 * Last height accepted by updateInputHeight; an equal value is ignored so the layout params
	 * are not set again.
	 */
	public int keyboardHeight = 0;
	/**
	 * Registered in onResume and unregistered in onPause, so it only receives while the fragment
	 * is resumed.
	 */
	public final PushBroadcastReceiver chatReceiver = new PushBroadcastReceiver(this, 3);

	public final void scrollToLastMessage() {
		// Activates the last row; the index is count minus one, so with 20 rows it is 19.
		this.setActivatedPosition(this.getListView().getCount() - 1, true);
	}

	/** Markiert alle fremden Nachrichten dieses Chats als gelesen und meldet den Status an den Server. */
	public final void markMessagesRead() {
		// Nothing is marked without a loaded chat and a current Benutzer.
		if (this.currentChat == null) return;
		ObjectDB currentUser = AppServices.hashFilter.getCurrentBenutzer();
		if (currentUser == null) return;
		// In a single chat the partner's BenutzerId becomes UserId of the state message; it stays
		// null when getSingleChatPartnerMember returns null.
		ChatMember partner = this.currentChat.getSingleChatPartnerMember();
		Integer partnerId = partner != null ? partner.BenutzerId : null;
		AbstractGenericDao chatMessageDao = DaoHolderMain.chatMessageDao;
		String chatCondition = "chat_id = " + this.currentChat.externalId;
		String userCondition = "benutzer_id <> " + currentUser.getExtId();
		// Only rows of this chat written by other users whose eigener_status is still below 4 are
		// touched, so rows already at 4 are not counted again; three unseen partner messages give
		// three changed rows.
		chatMessageDao.getDatabase().execSQL("UPDATE chat_message SET status = 4 , eigener_status = 4 WHERE " + chatCondition
				+ " AND eigener_status < 4 AND " + userCondition);

		// Anzahl der durch das UPDATE geaenderten Zeilen ermitteln
		long changes = 0L;
		Cursor cursor = null;
		try {
			// SELECT changes() reports the rows changed by the latest statement on this
			// connection, so it must run right after the UPDATE on the same database.
			cursor = chatMessageDao.getDatabase().rawQuery("SELECT changes()", null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				changes = cursor.getLong(0);
			}
		} catch (Exception e) {
			// A failing query is only logged; changes stays 0, so no state message is sent.
			Log.e(chatMessageDao.getClass().getSimpleName(),
					"Exception beim Konvertieren des Cursors zur Entity f\u00fcr ".concat("ChatMessage"), e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// The server is told only when at least one row changed, so reopening a chat with nothing
		// new sends nothing.
		if (changes > 0L) {
			ChatStateMessage message = new ChatStateMessage();
			message.ChatId = this.currentChat.getExtId();
			message.UserId = partnerId;
			message.Status = 4;
			message.SendingClientId = AppHelper.getDeviceId();
			ObjectDB recipient = AppServices.hashFilter.getCurrentBenutzer();
			if (recipient != null) {
				message.EmpfaengerUserId = recipient.getExtId();
			}
			// The NachrichtMail row matched by chat_id supplies NachrichtId; without such a row
			// the field is left unset.
			ObjectDB nachricht = (NachrichtMail) AppServices.dateRangeSeventh.dao.findUnique("chat_id=?",
					new String[]{"" + this.currentChat.getExtId()});
			if (nachricht != null) {
				message.NachrichtId = nachricht.getExtId();
			}
			// The state message is posted at once as an ad-hoc post, with no callback.
			SyncResult post = new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.ChatMessageState, message);
			post.resumeWith(null);
		}
	}

	@Override
	public final boolean isItemValid(SyncResult syncTask) {
		return true;
	}

	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// 3232 is the request code onOptionsItemSelected uses for the chat info screen; a
			// returned chat sets the title to its Bezeichnung with an empty subtitle.
			if (requestCode == 3232) {
				Chat chat = (Chat)data.getSerializableExtra("OUT_PARAM_CHAT");
				if (chat != null) {
					String subtitle = chat.Bezeichnung;
					((BaseActivity)getActivity()).setTitleAndSubtitleText(subtitle, "");
				}
			} else if (requestCode == 1001) {
				// For 1001 the extra holds the chosen recipients; the selected messages are
				// gathered from checkedItems first, before any chat is looked up or created.
				ArrayList elements = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");

				MyArrayList<ChatMessage> messageList = new MyArrayList<>();
				// Only entries whose value is true count; their keys are list positions resolved
				// through getItemAtPosition.
				for (int index = 0; index < this.checkedItems.size(); index++) {
					boolean value = this.checkedItems.valueAt(index);
					if (value) {
						int position = this.checkedItems.keyAt(index);
						ChatMessage message = (ChatMessage)this.getListView().getItemAtPosition(position);
						messageList.add(message);
					}
				}
				Benutzer user = AppServices.hashFilter.getCurrentBenutzer();
				MyDateTimeSeconds now = MyDateTimeSeconds.getCurrentDateTime();
				ArrayList<ChatMember> members = ChatFactory.toChatMembers(elements, now);

				// For each recipient a two-member set (current user and recipient) is matched
				// against existing chats in the same OrdnerId; with no match a new non-group chat
				// is saved and a Chat partial sync starts with a ShareResultCallback.
				for (ChatMember member : members) {
					Chat chat;
					now = MyDateTimeSeconds.getCurrentDateTime();
					ArrayList<ChatMember> chatMembers = new ArrayList<>();
					ChatMember chatMember = ChatFactory.createChatMember(user.getExtId(), user.toVornameName(), now);
					chatMembers.add(chatMember);
					chatMember = ChatFactory.createChatMember(member.BenutzerId, member.BenutzerName, now);
					chatMembers.add(chatMember);

					boolean newChat = false;
					chat = ChatFactory.findExistingChat(this.currentChat.OrdnerId, chatMembers);
					if (chat == null) {
						newChat = true;
						chat = ChatFactory.createChat(this.currentChat.OrdnerId, user.getExtId(), now, chatMembers);
						chat.GruppenChat = false;
						AppServices.choiceSixteenth.saveRecord(chat, true);
						SyncHelper.startPartialSync(getActivity(), SyncType.Chat, new ShareResultCallback(this));
					}

					// Each selected message object is rewritten in place as a new outgoing message
					// with the current user as sender, the target chat, fresh timestamps and Guid,
					// Status 1, ModFlag 2 and a cleared external id; the same objects are reused
					// for every recipient, so each pass overwrites the previous one's fields.
					for (ChatMessage message : messageList) {
						message.Benutzer = user.toVornameName();
						message.BenutzerId = user.getExtId();
						message.ChatId = chat.externalId;
						message.Geandert = message.Erstellt = MyDateTimeSeconds.getCurrentDateTime();
						message.Guid = UUID.randomUUID().toString();
						message.Status = 1;
						message.ModFlag = 2;
						message.ActiveMembership = !currentChat.isGroupChat();
						message.externalId = null;
						message.setExtIdNull();

						ChatMessageDao messageDao = AppServices.pagingFilter;
						messageDao.saveRecord(message, true);
						messageDao.updateLocal(message);
						// True when the target chat differs from the one shown, so the next
						// restoreListState skips its rebuild once.
						this.chatChanged = !chat.externalId.equals(this.chatId); // die notifyDatasetChanged Reaktion überspringen
					}
					// For an existing chat a ChatMessage partial sync and the share toast follow
					// at once; a new chat only had the Chat sync started above.
					if (!newChat) {
						SyncHelper.startPartialSync((BaseActivity)getActivity(), SyncType.ChatMessage, null); // synchronisiere...
						((BaseActivity)getActivity()).showToast(Toast.LENGTH_LONG, this.getString(R.string.nachrichten_share_toast));
					}

				}
			}
		}
	}

	@Override
	public final boolean isBackHandled() {
		// Back first closes an open emoticon popup and consumes the event; in both branches
		// pagingFilter.pageOffset goes back to 0 so paging restarts from the first offset.
		if (this.emoticonsPopup.isShowing()) {
			AppServices.pagingFilter.pageOffset = 0;
			this.emoticonsPopup.dismiss();
			return true;
		} else {
			AppServices.pagingFilter.pageOffset = 0;
			return false;
		}
	}

	/** Nach der Button-Abfrage ausfuehren */
	@Override
	public final void onMenuItemSelected(int id) {
		// Sending needs a loaded chat, a current user and text that is not blank after trimming.
		if (id == R.id.send) {
			if (this.currentChat != null) {
				if (AppServices.hashFilter.getCurrentBenutzer() != null &&
						!TextUtils.isEmpty(this.messageInput.getText().toString().trim())) {
					Benutzer currentUser = AppServices.hashFilter.getCurrentBenutzer();
					ChatMessage message = new ChatMessage();
					message.Benutzer = currentUser.toVornameName();
					message.BenutzerId = currentUser.getExtId();
					message.Nachricht = AppUtils.editableToText(this.messageInput.getText()).trim();
					message.ChatId = this.currentChat.externalId;
					message.Geandert = message.Erstellt = MyDateTimeSeconds.getCurrentDateTime();
					message.Guid = UUID.randomUUID().toString();
					message.Status = 1;
					message.ModFlag = 2;
					message.ActiveMembership = !currentChat.isGroupChat();

					// Longer text is cut to its first 1000 characters; 1200 characters keep
					// indices 0 to 999.
					if (message.Nachricht.length() > 1000) {
						message.Nachricht = message.Nachricht.substring(0, 1000);
					}

					ChatMessageDao messageDao = AppServices.pagingFilter;
					// The message is saved locally before the ChatMessage partial sync starts, and
					// the TaskHandler holds the message for that sync.
					messageDao.saveRecord(message, true);

					SyncHelper.startPartialSync(
							getActivity(), SyncType.ChatMessage, new TaskHandler(4, message, this));

					// After sending, the field is cleared, the latest messages are reloaded,
					// appended to currentChat.Messages and handed to the adapter, then the list
					// scrolls to the end.
					this.messageInput.setText("");
					ArrayList<ChatMessage> latest = messageDao.loadLatestMessages(this.currentChat.externalId);
					this.currentChat.Messages.addAll(latest);
					this.messageAdapter.replaceMessages(latest, true);
					scrollToLastMessage();
				}
			}
		} else if (id == R.id.fabBottomScroll) {
			scrollToLastMessage();
		}
	}

	@Override
	public final void onViewReady() {
		ObjectDB currentUser = AppServices.hashFilter.getCurrentBenutzer();
		Chat chat = (Chat) AppServices.choiceSixteenth.findByExtId(this.chatId);
		if (chat != null) {
			ChatMessageDao messageDao = AppServices.pagingFilter;
			// Resetting pageOffset makes loadOlderMessages return the first page again, and
			// chat.Messages is replaced with it rather than extended.
			messageDao.pageOffset = 0;
			chat.Messages = messageDao.loadOlderMessages(new String[]{PathAndStringHelpers.concatIntString(chat.externalId, "")});
		}
		this.currentChat = chat;

		// Eingabe nur erlauben, wenn der Benutzer den Chat nicht verlassen hat
		boolean canWrite;
		// Input stays visible only while the user's member entry has an empty Austritt; the loop
		// stops at the first member with the user's id, and a user not found among members can
		// still write.
		if (chat != null && currentUser != null) {
			((BaseActivity) getActivity()).invalidateOptionsMenu();
			canWrite = true;
			for (ChatMember member : this.currentChat.Member) {
				if (member.BenutzerId.equals(currentUser.getExtId())) {
					if (!MyDateTime.isNullOrEmpty(member.Austritt)) {
						canWrite = false;
					}
					break;
				}
			}
			// Runs whenever the view becomes ready, so every onResume marks foreign messages
			// again.
			markMessagesRead();
		} else {
			canWrite = false;
		}
		// All four input controls share one visibility; GONE also removes them from the layout.
		int visibility = canWrite ? View.VISIBLE : View.GONE;
		this.messageInput.setVisibility(visibility);
		this.sendButton.setVisibility(visibility);
		this.emoticonsButton.setVisibility(visibility);
		this.voiceButtonLayout.setVisibility(visibility);
		super.onViewReady();
	}

	@Override
	public final void restoreListState() {
		if (this.currentChat != null && this.currentChat.Messages != null) {
			// The adapter is created on the first restore with a loaded chat and kept afterwards.
			if (this.messageAdapter == null) {
				this.messageAdapter = new ChatMessageListAdapter(this, (BaseActivity) getActivity(), R.layout.nachricht_chat_item);
				this.getListView().setAdapter(this.messageAdapter);
			}
			// With chatChanged set, one rebuild is skipped and the flag cleared, so the following
			// restore rebuilds normally.
			if (!this.chatChanged) {
				// A plain ChatMessage instance serves as the comparator for ordering.
				Collections.sort(this.currentChat.Messages, new ChatMessage());
				// Change notifications are turned off during the rebuild, and commitNewItem pushes
				// the result in one step.
				this.messageAdapter.setNotifyOnChange(false);
				this.messageAdapter.rebuildItems(this.currentChat.Messages);
				this.messageAdapter.commitNewItem();
				this.messageAdapter.fragment.scrollToLastMessage();
			} else {
				this.chatChanged = false;
			}
		}
		super.restoreListState();
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		MenuItem buttonGroupInfo = menu.findItem(R.id.buttonGroupInfo);
		// The group info item is added only when the menu lacks it, so repeated calls add no
		// duplicate; its visibility is set in onPrepareOptionsMenu.
		if (buttonGroupInfo == null) {
			menu.add(Menu.NONE, R.id.buttonGroupInfo, 0, getString(R.string.nachrichten_chat_gruppen_info))
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		}

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		inflateRootView(inflater, container, savedInstanceState, R.layout.nachrichten_chat_fragment);

		chatId = (Integer)getArguments().getSerializable("IN_CHAT_ID");
		currentChat = (Chat) AppServices.choiceSixteenth.findByExtId(chatId);

		ObjectDB user = AppServices.hashFilter.getCurrentBenutzer();
		// The server sync request is attached only with a user, a chat and its external id; it
		// covers AbDatum up to now in UPDATE mode.
		if (user != null && this.currentChat != null && this.currentChat.getExtId() != null) {
			this.loadFromDate = currentChat.AbDatum;
			this.attachPage(new ChatMessageSyncRequest(SyncLogTrigger.AD_HOC_GET, user.getExtId(),
					this.currentChat.getExtId(), this.currentChat.Guid, this.currentChat.AbDatum,
					MyDateTime.getCurrentDateTime(),
					this.currentChat.LetzterSync, SyncMode.UPDATE), false);
		}

		sendButton = (MyImageButton)rootView.findViewById(R.id.send);
		sendButton.setOnClickListener(this.backClickListener);
		this.scrollDownButton = (FloatingActionButton)rootView.findViewById(R.id.fabBottomScroll);
		this.scrollDownButton.setOnClickListener(this.backClickListener);
		// The scroll button starts hidden when the list has no child views.
		if (this.getListView().getChildCount() == 0) {
			this.scrollDownButton.hide();
		} else {
			this.scrollDownButton.show();
		}
        this.messageInput = (MyEditText)rootView.findViewById(R.id.chat_message);
        ViewUtils2.applyIcon(this.messageInput, ViewUtils2
                .getIconDrawable(R.id.icon_chat_bubble, (BaseActivity) getActivity()) );
		messageInput.setOnClickListener(new PopupToggleClickListener(this, 0));

		MultiActionListener listener = new MultiActionListener(this, 3);
		messageInput.setOnCutCopyPasteListener(listener);

		// A new chat gets input focus and markChanged(true); any other chat gets
		// markChanged(false).
		if (currentChat != null && currentChat.isNew()) {
			messageInput.requestFocus();
			markChanged(true);
		} else {
			markChanged(false);
		}

		inputFieldLayout = (LinearLayout) rootView.findViewById(R.id.eingabefeld_for_emoticons);
		voiceButtonLayout = (LinearLayout) rootView.findViewById(R.id.voice_button_layout);

		emoticonsView = inflater.inflate(R.layout.emoticons_popup, null);
		refreshLayout = getSwipeLayout();

		// Tastatur-Hoehe berechnen
		boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		// The first keyboard height is a dimension chosen by orientation; updateInputHeight later
		// ignores values of 100 or less and repeats.
		if (isLandscape) {
			updateInputHeight(getResources().getDimensionPixelSize(R.dimen.keyboard_height_landscape));
		} else {
			updateInputHeight(getResources().getDimensionPixelSize(R.dimen.keyboard_height));
		}

		emoticonsButton = (ImageView) rootView.findViewById(R.id.emoticons_button);
		emoticonsButton.setOnClickListener(new PopupToggleClickListener(this, 1));

		// Pager fuer Emoticon-Popup erzeugen
		ViewPager viewPager = (ViewPager) emoticonsView.findViewById(R.id.emoticons_pager);
		viewPager.setOffscreenPageLimit(3);
		BaseActivity activity = (BaseActivity) getActivity();
		EmoticonPagerAdapter emoticonPagerAdapter = new EmoticonPagerAdapter();
		emoticonPagerAdapter.activity = activity;
		emoticonPagerAdapter.listener = this;
		viewPager.setAdapter(emoticonPagerAdapter);

		// Popup-Window fuer Emoticons erzeugen und Listener setzen
		emoticonsPopup = new PopupWindow(emoticonsView, ViewGroup.LayoutParams.MATCH_PARENT, emoticonsPopupHeight, false);
		ImageView backButton = (ImageView) emoticonsView.findViewById(R.id.back);
		backButton.setOnClickListener(new PopupToggleClickListener(this, 2));

		emoticonsPopup.setOnDismissListener(new PopupDismissHandler(this));
		View layoutRoot = refreshLayout;
		// The global layout listener on the refresh layout is handed that view as the layout root.
		layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, layoutRoot));

		// Restores the draft stored under "SAVED_MESSAGE" by onSaveInstanceState, then drops the
		// key.
		if (messageInput != null && savedInstanceState != null) {
			messageInput.setText(savedInstanceState.getString("SAVED_MESSAGE"));
			savedInstanceState.remove("SAVED_MESSAGE");
		}

		SwipeRefreshLayout swipeLayout = getSwipeLayout();
		if (swipeLayout != null) {
			swipeLayout.setEnabled(true);
		}
		this.refreshEnabled = true;

		setHasOptionsMenu(true);

		setupLongClickListener();

		AppHelpers.logUserAction("Chat-Nachricht");
		this.actionModeCallback = new ChatActionModeCallback(this);

		return rootView;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		// Opens the chat info screen with request code 3232, whose result onChildResult handles;
		// without a chat the base class handles the item.
		if (menuItem.getItemId() == R.id.buttonGroupInfo) {
			if (this.currentChat != null) {
				BaseActivity activity = (BaseActivity) getActivity();
				Intent intent = new Intent(activity, NachrichtenChatInfoActivity.class);
				intent.putExtra("IN_CHAT_ID", this.currentChat.externalId);
				startActivityForCode(3232, intent);
				return true;
			}
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final void onPause() {
		((BaseActivity) getActivity()).unregisterReceiver(this.chatReceiver);
		super.onPause();
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		MenuItem buttonGroupInfo = menu.findItem(R.id.buttonGroupInfo);
		if (buttonGroupInfo != null) {
			// The group info item is shown only for group chats.
			if (this.currentChat != null && this.currentChat.isGroupChat()) {
				buttonGroupInfo.setVisible(true);
			} else {
				buttonGroupInfo.setVisible(false);
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The receiver listens at priority 1 and is not exported; onViewReady then reloads the
		// chat on every resume.
		IntentFilter intentFilter = new IntentFilter("connext.intent.action.CHAT");
		intentFilter.setPriority(1);
		ContextCompat.registerReceiver((BaseActivity) getActivity(), this.chatReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		onViewReady();
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		bundle.putString("SAVED_MESSAGE", AppUtils.editableToText(this.messageInput.getText()));
		super.onSaveInstanceState(bundle);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupVoiceButton();
		int paddingLeft = view.getPaddingLeft();
		int paddingTop = view.getPaddingTop();
		// The insets listener is given the view's original left and top padding.
		ViewCompat.setOnApplyWindowInsetsListener(view, new WindowInsetsPaddingListener(paddingLeft, paddingTop, 0));
	}

	@Override
	public final void onPullRefresh(boolean firstTime) {
		// A missing chat is looked up again; if it is still absent, an exception is recorded and
		// nothing is loaded.
		if (this.currentChat == null) {
			this.currentChat = (Chat) AppServices.choiceSixteenth.findByExtId(chatId);
			if (this.currentChat == null) {
				AppHelpers.recordThrowable(new Exception(String.format(
						"Chat mit Id %d nicht in der DB gefunden", this.chatId)));
				return;
			}
			this.loadFromDate = currentChat.AbDatum;
		}

		ArrayList<ChatMessage> items = loadMessagesFromDb();
		// With fewer local messages than a page, seven days before loadFromDate are requested when
		// the user's Eintritt lies after that point; loadFromDate moves first, so day 10 becomes
		// day 3 and the next refresh asks for day 3 back to day -4.
		if (items.size() < AppServices.pagingFilter.pageSize) {

			// Weniger als eine Seite lokal vorhanden: die 7 Tage vor dem bisherigen Startdatum
			// vom Server nachladen, sofern der Eintritt des Benutzers danach liegt.
			MyDateTime fetchSince = new MyDateTime(this.loadFromDate);
			fetchSince.addDays(-7);
			ChatMember currentMember = this.currentChat.getCurrentUserMember();
			if (currentMember != null && currentMember.Eintritt.after(fetchSince)) {
				MyDateTime fetchUntil = new MyDateTime(this.loadFromDate);
				this.loadFromDate = fetchSince;
				new ChatMessageSyncRequest(
						SyncLogTrigger.PULL_TO_REFRESH, currentMember.BenutzerId, this.currentChat.getExtId(),
						this.currentChat.Guid, fetchSince, fetchUntil, this.currentChat.LetzterSync, SyncMode.LOAD_MORE
				).resumeWith(new SavedStateCallback(this));
			}
		}
	}

	/** Lädt weitere Nachrichten für diesen Chat aus der Datenbank.
	 * @return die geladenen Nachrichten */
	public final ArrayList<ChatMessage> loadMessagesFromDb() {
		// Returns an empty list without a chat; otherwise messageAdapter must already exist, as
		// created by restoreListState.
		ArrayList<ChatMessage> messages = new MyArrayList<>();
		if (this.currentChat != null) {
			ChatMessageDao chatMessageDao = AppServices.pagingFilter;
			messages = chatMessageDao.loadOlderMessages(new String[]{"" + this.currentChat.externalId});
			this.currentChat.Messages.addAll(messages);
			this.messageAdapter.replaceMessages(messages,false);
			this.dismissDialog("", false, false);
		}
		return messages;
	}

	public final void updateInputHeight(int keyboardHeight) {
		// Ignored while not attached, for heights of 100 or less, or when the height is unchanged.
		if (!isAdded() || keyboardHeight <= 100 || keyboardHeight == this.keyboardHeight) {
			return;
		}
		// A keyboard of 800 px with a 120 px entry row gives a popup height of 680 px, also used
		// for the input field layout.
		this.emoticonsPopupHeight = keyboardHeight - getResources().getDimensionPixelSize(R.dimen.chat_message_entry_height);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, this.emoticonsPopupHeight);
		inputFieldLayout.setLayoutParams(params);
		this.keyboardHeight = keyboardHeight;
	}

	/** Richtet die Spracheingabe ein */
	public final void setupVoiceButton() {
		// Uses getView, so it must run after the view exists, as in onViewCreated; the voice
		// button goes into voice_button_layout.
		AppContext.speechRecognitionModule.startVoiceInput((BaseActivity) getActivity(), 4, getActivity().getLayoutInflater(),
				(ViewGroup) getView().findViewById(R.id.voice_button_layout), null);
	}

}
