/*
 * Empty abstract base that only declares MeasurementInterface for subclasses.
 */
package unnamed;

public abstract class AbstractSink implements MeasurementInterface {

}
