package app.ui;

/**
 * One ranking row. The constructor takes its arguments in a different order from the field
 * declarations.
 */
public class RankEntry {

  public RankEntry(int playerId, String name, String title, int petId,
                  int purchaseCount, int score, String countryCode, String nickname, int rank) {
    this.playerId = playerId;
    this.score = score;
    this.nickname = nickname;
    this.countryCode = countryCode;
    this.name = name;
    this.petId = petId;
    this.purchaseCount = purchaseCount;
    this.title = title;
    this.rank = rank;
  }

  public int playerId;
  public int score;
  public int petId;
  public int rank;
  public int purchaseCount;

  public String nickname;
  public String countryCode;
  public String name;
  public String title;
}
