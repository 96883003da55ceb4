// Stand-in for the Pokkt SDK's VideoResponse (reward of a watched video).
package com.app.pokktsdk.model;

/**
 * Coin status ("1" = coins credited), transaction id and coins, all as Strings.
 */
public class VideoResponse {
	private final String coinStatus;
	private final String transactionId;
	private final String coins;

	public VideoResponse(String coinStatus, String transactionId, String coins) {
		this.coinStatus = coinStatus;
		this.transactionId = transactionId;
		this.coins = coins;
	}

	public String getCoinStatus() {
		return coinStatus;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getCoins() {
		return coins;
	}
}
