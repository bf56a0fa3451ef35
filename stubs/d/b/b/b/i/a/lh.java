// Stands in for Google Mobile Ads (RewardItem).
package d.b.b.b.i.a;

public class lh {
    public final String type;
    public final int amount;

    public lh(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
