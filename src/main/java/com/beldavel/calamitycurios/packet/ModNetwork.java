/*
 * Registers the mod's three payloads with their codecs and handlers: bubble shield and community
 * progress go from server to client, and the Mechanical Heart request goes from client to server.
 */
package com.beldavel.calamitycurios.packet;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetwork
{
	private static final String PROTOCOL_VERSION = "1";

	public static void register(RegisterPayloadHandlersEvent event)
	{
		// The version string is compared when peers negotiate these payloads, so it must change
		// whenever a payload's wire format changes.
		final PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);

		registrar.playToClient(PacketBubbleShield.TYPE,
				PacketBubbleShield.CODEC,
				(payload, context) -> PacketBubbleShield.handle(payload, context));

		registrar.playToClient(CommunityProgressSyncPayload.TYPE,
				CommunityProgressSyncPayload.CODEC,
				(payload, context) -> CommunityProgressSyncPayload.handle(payload, context));

		// C2S
		registrar.playToServer(MechanicalHeartActivatePayload.TYPE,
				MechanicalHeartActivatePayload.CODEC,
				(payload, context) -> MechanicalHeartActivatePayload.handle(payload, context));
	}
}
