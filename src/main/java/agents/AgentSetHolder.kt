/*
 * Builds a VehicleTypeAgentRegistry by registering each agent of a set, in the set's iteration
 * order, through the nested companion mapper.
 */
package agents

import app.status.StatusContract
import domain.vehicle.VehicleTypeAgentRegistry

interface AgentSetHolder {

    companion object AgentSetMapper {
        fun toAgentList(agents: Set<StatusContract>): VehicleTypeAgentRegistry<StatusContract> {
            val result = VehicleTypeAgentRegistry<StatusContract>()
            agents.forEach { agent -> result.register(agent) }
            return result
        }
    }
}
