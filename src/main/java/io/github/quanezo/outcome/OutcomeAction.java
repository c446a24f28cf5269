package io.github.quanezo.outcome;

import com.mojang.serialization.MapCodec;

/**
 * One step of an outcome, run when a geode cracks.
 */
public interface OutcomeAction {

    /**
     * GeodeCracker catches and logs exceptions thrown here, then runs the outcome's remaining
     * actions.
     */
    void run(OutcomeContext ctx);

    /**
     * The codec that serializes this action. Its registered name in {@link OutcomeActions}
     * is looked up from this codec.
     */
    MapCodec<? extends OutcomeAction> codec();
}
