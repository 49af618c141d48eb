/*
 * Maps each vehicle type to one registered agent. Registering a second agent for a type replaces
 * the first, and get throws IllegalStateException for an unregistered type.
 */
package domain.vehicle

import com.gartara.domain.entity.vehicletype.VehicleType

class VehicleTypeAgentRegistry<T: VehicleTypeProvider>
{
  private val agents = mutableMapOf<VehicleType, T>()

  fun register(agent: T)
  {
    agents[agent.vehicleType] = agent
  }

  fun get(type: VehicleType): T
  {
    val t = type.takeIf(agents::containsKey)
    return agents[t] ?: error("Missing $type implementation")
  }
}
