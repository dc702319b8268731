/*
 * Value holder pairing a campaign id with a timestamp, equal to another only when both fields
 * match.
 */
package app.iam;

public final class DisplayedIam {
  public String campaignId;
  public long timestamp;

  public DisplayedIam(String campaignId, long timestamp) {
    this.campaignId = campaignId;
    this.timestamp = timestamp;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    final DisplayedIam that = (DisplayedIam) obj;

    if (timestamp != that.timestamp) return false;
    // A null campaign id equals only another null id.
    return campaignId != null ? campaignId.equals(that.campaignId) : that.campaignId == null;
  }

  @Override
  public int hashCode() {
    int result = campaignId != null ? campaignId.hashCode() : 0;
    // Folds the 64-bit timestamp into an int by XORing its halves; for 2^32+5 this gives 1^5 = 4.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "DisplayedIam{" +
      "campaignId='" + campaignId + '\'' +
      ", timestamp=" + timestamp +
      '}';
  }
}
