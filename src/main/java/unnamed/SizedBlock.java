package unnamed;

/**
 * Container of block data of a specific size.
 */
public final class SizedBlock 
{
    public final int length;
    public final byte[] data;
    public final boolean complete;
    
    /**
     * Stores data as given; length is not checked against data.length.
     */
    public SizedBlock(
        int length,
        boolean complete,
        byte[] data)
    {
      this.length=length;
      this.data=data;
      this.complete=complete;
    }
    
}
