// Stand-in for the reCAPTCHA client's network side: the fetcher of its stored session tokens.
package app.concurrent;

public final class RecaptchaNetworkClient {
    public final TokenFetcher tokenFetcher;

    public RecaptchaNetworkClient(TokenFetcher tokenFetcher) {
        this.tokenFetcher = tokenFetcher;
    }
}
