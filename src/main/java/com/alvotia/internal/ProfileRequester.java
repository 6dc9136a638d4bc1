package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

// Обрабатывает запросы и ответы профиля
public final class ProfileRequester {

    /**
     * Resolved once when the class loads and shared by all instances.
     */
    public static final String CACHE_KEY = (String) StringRegistry.cacheKey.getValue();

    public final JsonConfig config;
    public final DeviceInfoCollector profileProvider; // поставщик профильных данных
    public final HttpRequestSender<EventRecord3, SessionRecord> cache;

    public ProfileRequester(
            RequestSigner signer,
            CertificateHasher hasher,
            FlagListener flagListener,
            TimeUtils timeSource,
            JsonConfig jsonConfig,
            DeviceInfoCollector deviceInfo
    ) {
        this.config = jsonConfig;
        this.profileProvider = deviceInfo;

        JsonRequestEncoder encoder = new JsonRequestEncoder(RequestBodySerializer.INSTANCE);
        JsonBodyDecoder jsonBodyDecoder = new JsonBodyDecoder(ResponseParser.INSTANCE);
        // The encoder turns EventRecord3 into request JSON, and the decoder turns response JSON
        // into SessionRecord.
        cache = new HttpRequestSender<>(CACHE_KEY, encoder, jsonBodyDecoder, flagListener, timeSource, hasher, signer, 72);
    }

    // Отправляет запрос профильных данных
    public final void sendProfileRequest(
            TimedJsonRecord lastRequest,
            ResponseHandler onSuccess,    // обработчик успешного ответа
            ListenerInvoker onFailure     // обработчик ошибки
    ) {
        // запрашиваем информацию о телефоне
        ScanRecord info = profileProvider.collectInfo();

        // отправляем данные на бек
        var lastTime = lastRequest != null ? lastRequest.lastTime : 0L;
        // With no previous request the time sent is 0. The timezone is sent as its String.valueOf
        // text, and true is passed as the fallback for the config flag.
        cache.send(
                new EventRecord3(lastTime, info.name, info.label, String.valueOf(info.count), info.kind, info.source, info.tag, info.digest, DeviceInfo.osName, info.timestamp, info.value),
                config.getBoolean((String) StringRegistry.configKey.getValue(), true),
                false,
                null,
                response -> invokeOnSuccess(onSuccess, response),
                error -> invokeOnFailure(onFailure, error)
        );
    }

    // Вызывает обработчик при получении ответа
    public static final void invokeOnSuccess(Function1 callback, SessionRecord response) {
        // The callback must be non-null. The response is handed over unchanged.
        callback.invoke(response);
    }

    // Вызывает обработчик ошибки запроса
    public static final void invokeOnFailure(Function1 callback, NetworkException error) {
        // The callback must be non-null. The error is handed over unchanged.
        callback.invoke(error);
    }
}
