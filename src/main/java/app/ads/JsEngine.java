/*
 * Maps paths to handlers: a second registration for a path replaces the first, and finishSetup
 * only sets the setUp flag.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

// JS 엔진: 경로별 처리기를 등록한 뒤 설정을 마친다
public final class JsEngine {
	public final Map<String, GmsgHandlers.Handler> handlers = new HashMap<>();
	public boolean setUp;

	public final void registerHandler(String path, GmsgHandlers.Handler handler) {
		handlers.put(path, handler);
	}

	public final void finishSetup() {
		setUp = true;
	}
}
