/*
 * Builds a quarter-circle corner. The path is reset to size diameter*scale. A 90° arc starting at
 * 180° is then added inside a square twice that size at the origin, with its shadow queued after a
 * connecting shadow at 180°. The end point and the shadow angle are left at 270°.
 */
package unnamed;

public final class ArcPathBuilder extends CornerShape {

  @Override
  public final void buildCornerPath(CornerPath polygon, float diameter, float scale) {
    float stopDegree = 90.0F;
    float startDegree = 180.0f;
    float ovalSize = diameter * scale;
    float sectorStart = 180.0f;
    float sectorStop = 180.0f;
    polygon.reset(ovalSize, sectorStop, stopDegree);
    float ovalExtent = ovalSize * 2.0f;
    ArcSegment sectorOval = new ArcSegment(0.0f, 0.0f, ovalExtent, ovalExtent);
    sectorOval.startAngle = sectorStart;
    sectorOval.sweepAngle = stopDegree;
    polygon.operations.add(sectorOval);
    ArcShadow sectorCorner = new ArcShadow(sectorOval);
    polygon.addConnectingShadow(startDegree);
    polygon.shadowOperations.add(sectorCorner);

    float sectorFinal = 270.0f;
    polygon.currentShadowAngle = sectorFinal;
    float centerX = (0.0f + ovalExtent) / 2.0f;
    float centerY = (0.0f + ovalExtent) / 2.0f;
    float radius = (ovalExtent - 0.0f) / 2.0f;
    // With ovalSize 10 the circle has center (10,10) and radius 10, so 270° puts the end at about
    // (10,0).
    float endX = centerX + radius * (float) Math.cos(Math.toRadians((double) sectorFinal));
    float endY = centerY + radius * (float) Math.sin(Math.toRadians((double) sectorFinal));
    polygon.endX = endX;
    polygon.endY = endY;
  }
}
