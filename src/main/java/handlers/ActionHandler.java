package handlers;

import ads.AdShownCallback;

/** The follow-up action run once an ad step is over: the same callback as ads.AdShownCallback (onAction()). */
public interface ActionHandler extends AdShownCallback {
}
