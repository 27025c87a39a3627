/*
 * Runs as an RxJava mapping step for a chat push worker. It turns the sync result's stored object
 * into notification entries on the worker's pushValue and sends that value out in two broadcasts:
 * first under the chat action with false, then under the message action with true. It ends with a
 * single successful work result.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

import de.peltevia.vivendimobil.push.ChatMessageWorker;
import de.peltevia.vivendimobil.push.classes.PushChatMessageValue;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class ChatMessageHandler implements Function {
    public final ChatMessageWorker worker;

    public ChatMessageHandler(ChatMessageWorker worker) {
        this.worker = worker;
    }

    @Override
    public final Object apply(Object obj) {
        SyncResult result = (SyncResult) obj;
        ChatMessageWorker worker = this.worker;
        // Must be set before both dispatches, since both pass the same pushValue object.
        worker.pushValue.otherMessages = SyncHelper.buildNotifications(result.storedObject);
        Context applicationContext = worker.getApplicationContext();
        PushChatMessageValue chatValue = worker.pushValue;
        AppHelpers.sendBroadcastWithData(applicationContext, "connext.intent.action.CHAT", MessageType.CHAT_MESSAGE, chatValue, false);
        Context messageContext = worker.getApplicationContext();
        PushChatMessageValue messageValue = worker.pushValue;
        AppHelpers.sendBroadcastWithData(messageContext, "connext.intent.action.NACHRICHT", MessageType.MESSAGE, messageValue, true);
        // Success is returned whatever the broadcasts did, since no branch here yields a failure.
        return Single.just(ListenableWorker.Result.success());
    }
}
