// The page side of the app's JS bridge. JsBridgeWebViewClient puts it into each page of the
// allowed hosts, joined into one line with these comment lines left out: so every statement ends
// with a semicolon and comments stand on lines of their own.
// A page calls WebViewJavascriptBridge.callHandler(handlerName, data, callback). The message waits
// in a queue and a frame load of wvjbscheme://__WVJB_QUEUE_MESSAGE__ tells the app; the app then
// takes the queue through _fetchQueue() (a JSON array of {handlerName, callbackId, data}) and
// hands it to MessageDispatcher.onReceiveMessage. The app answers through
// _responseBackFromJava('{"responseId":..,"responseData":..[,"cancel":"true"]}'), which calls the
// callback with the reply data and whether the call was cancelled.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var queue = [];
    var callbacks = {};
    var uniqueId = 1;
    var signalFrame = null;

    function signal() {
        if (!signalFrame) {
            signalFrame = document.createElement('iframe');
            signalFrame.style.display = 'none';
            document.documentElement.appendChild(signalFrame);
        }
        signalFrame.src = 'wvjbscheme://__WVJB_QUEUE_MESSAGE__';
    }

    function callHandler(handlerName, data, callback) {
        if (typeof data === 'function') {
            callback = data;
            data = null;
        }
        var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
        if (callback) {
            callbacks[callbackId] = callback;
        }
        var message = {handlerName: handlerName, callbackId: callbackId};
        if (data !== null && data !== undefined) {
            message.data = data;
        }
        queue.push(message);
        signal();
    }

    function _fetchQueue() {
        var messages = JSON.stringify(queue);
        queue = [];
        return messages;
    }

    function _responseBackFromJava(messageJSON) {
        var message = JSON.parse(messageJSON);
        var callback = callbacks[message.responseId];
        if (!callback) {
            return;
        }
        delete callbacks[message.responseId];
        callback(message.responseData, message.cancel === 'true');
    }

    window.WebViewJavascriptBridge = {
        callHandler: callHandler,
        _fetchQueue: _fetchQueue,
        _responseBackFromJava: _responseBackFromJava
    };
})();
